package com.quatevel.qualitymonster.home.activity

import androidx.core.view.isVisible

/**
 * Same result as DeviceRatioAdViewUpdater receiving null: empty, hidden container.
 */
class DeviceRatioHideAction(private val deviceRatioActivity: DeviceRatioChangeActivity) : () -> Unit {
    override fun invoke() {
        deviceRatioActivity.binding.adContainer.removeAllViews()
        deviceRatioActivity.binding.adContainer.isVisible = false
    }
}

/** The name DeviceRatioChangeActivity uses for this ad container clearing. */
typealias AdHideActionImpl = DeviceRatioHideAction
