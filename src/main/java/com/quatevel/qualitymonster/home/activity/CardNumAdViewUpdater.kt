/*
 * Puts a given ad view into the card-ad screen's container, or clears and hides the container when
 * given null.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View
import androidx.core.view.isVisible

class CardNumAdViewUpdater(private val cardNumAdActivity: CardNumAdActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view != null) {
            cardNumAdActivity.binding.adContainer.isVisible = true
            // The container becomes visible at once but stays empty for 200 ms. The posted task
            // clears it first, so only the newest view remains.
            cardNumAdActivity.binding.adContainer.postDelayed(
                {
                    cardNumAdActivity.binding.adContainer.removeAllViews()
                    cardNumAdActivity.binding.adContainer.addView(view)
                },
                200
            )
        } else {
            cardNumAdActivity.binding.adContainer.removeAllViews()
            cardNumAdActivity.binding.adContainer.isVisible = false
        }
    }
}
