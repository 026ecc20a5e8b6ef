/*
 * Callable action that empties the purchase screen's container and sets it to GONE, so it takes no
 * layout space.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View

class CardNumHideAction(private val activity: CardNumPurchaseActivity) : () -> Unit {
  override fun invoke() {
    activity.binding.container.run {
      removeAllViews()
      visibility = View.GONE
    }
  }
}
