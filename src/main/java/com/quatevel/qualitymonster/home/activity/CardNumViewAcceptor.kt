/*
 * Takes an optional view for the purchase screen's container. A non-null view makes the container
 * visible at once and swaps the view in 200 ms later. Null clears the container and hides it.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View

class CardNumViewAcceptor(private val activity: CardNumPurchaseActivity) : (View?) -> Unit {
  override fun invoke(view: View?) {
    view?.let {
      activity.binding.container.visibility = View.VISIBLE
      activity.binding.container.postDelayed({
        activity.binding.container.apply {
          removeAllViews()
          addView(view)
        }
      }, 200)
    } ?: activity.binding.container.run {
      removeAllViews()
      visibility = View.GONE
    }
  }
}
