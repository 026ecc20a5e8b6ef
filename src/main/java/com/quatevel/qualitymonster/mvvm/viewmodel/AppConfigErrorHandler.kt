package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo

/**
 * The error details are ignored, so every failure gets the same channel-key reset.
 */
object AppConfigErrorHandler:(ResponseThrowable)->Unit {
    override fun invoke(it: ResponseThrowable) {
        val config: AppConfigInfo? = AppGlobals.config
        // Drop the stored channel key when the request fails
        AppGlobals.appStoreChannelKey = null
    }
}
