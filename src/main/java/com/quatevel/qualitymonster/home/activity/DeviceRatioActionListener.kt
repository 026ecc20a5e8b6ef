package com.quatevel.qualitymonster.home.activity

import android.view.View
import util.ViewUtils

/**
 * Screen-ratio page images: 0 starts the game, anything else plays the prepared tutorial video.
 */
class DeviceRatioActionListener(val activity: DeviceRatioChangeActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> ViewUtils.launchGame(activity, false)
            else -> {
                activity.viewBinding.videoView.play()
                activity.videoPaused = false
            }
        }
    }
}
