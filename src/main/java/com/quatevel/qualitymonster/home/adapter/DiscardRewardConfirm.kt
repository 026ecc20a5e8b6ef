/*
 * Handles a yes/no answer for a reward view: true forwards the click to the adapter, then clears
 * and hides its container; false only shows a toast.
 */
package com.quatevel.qualitymonster.home.adapter

import android.view.View
import com.quatevel.qualitymonster.base.toast.showCenterToast

class DiscardRewardConfirm(
    private val adapter: HeroAdapter,
    private val view: View
) : (Boolean) -> Unit {

    override fun invoke(isReconnect: Boolean) {
        if (isReconnect) {
            adapter.onSightBeadButtonClick(view)
            adapter.container.removeAllViews()
            adapter.container.visibility = View.GONE
        } else {
            "放弃奖励吗？".showCenterToast()
        }
    }
}
