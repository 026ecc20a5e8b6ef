/*
 * Clears and hides the card-ad screen's ad container, the same as CardNumAdViewUpdater does for a
 * null view.
 */
package com.quatevel.qualitymonster.home.activity

import androidx.core.view.isVisible

class CardNumAdHideAction(private val cardNumAdActivity: CardNumAdActivity) : () -> Unit {
    override fun invoke() {
        cardNumAdActivity.binding.adContainer.removeAllViews()
        cardNumAdActivity.binding.adContainer.isVisible = false
    }
}
