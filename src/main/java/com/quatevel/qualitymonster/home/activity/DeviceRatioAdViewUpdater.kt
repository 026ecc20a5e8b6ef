/*
 * Shows or removes an ad view in the device-ratio screen's ad container, mirroring
 * CardNumAdViewUpdater. A non-null view is added after a 200 ms delay, while null clears and hides
 * the container at once.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View
import androidx.core.view.isVisible

class DeviceRatioAdViewUpdater(private val deviceRatioActivity: DeviceRatioChangeActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view != null) {
            deviceRatioActivity.binding.adContainer.isVisible = true
            // Visibility changes immediately, but the swap waits 200 ms. Each posted task removes
            // all children before adding, so overlapping calls leave only the view from the last
            // task that runs.
            deviceRatioActivity.binding.adContainer.postDelayed(
                {
                    deviceRatioActivity.binding.adContainer.removeAllViews()
                    deviceRatioActivity.binding.adContainer.addView(view)
                },
                200
            )
        } else {
            deviceRatioActivity.binding.adContainer.removeAllViews()
            deviceRatioActivity.binding.adContainer.isVisible = false
        }
    }
}

/** The name DeviceRatioChangeActivity uses for this ad view updater. */
typealias AdViewUpdaterImpl = DeviceRatioAdViewUpdater
