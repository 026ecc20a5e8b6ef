/*
 * Picks where the store key comes from based on the distribution channel. For channels in
 * supportedChannels, fetchAppStoreData starts a request keyed by package name, and getAppStoreKey
 * reads AppGlobals.appStoreChannelKey. Any other channel skips the request, and getAppStoreKey
 * returns AppUtils.getTaskSecret().
 */
package com.quatevel.qualitymonster.mvvm

import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.mvvm.viewmodel.AppConfigErrorHandler
import com.quatevel.qualitymonster.mvvm.viewmodel.AppConfigViewModel
import com.quatevel.qualitymonster.mvvm.viewmodel.AppStoreKeyCallback
import com.quatevel.qualitymonster.mvvm.viewmodel.appStoreKeyWithPackageName
import deviceinfo.AppUtils

object AppStoreChannelManager {

    val viewModel: AppConfigViewModel by lazy {
        AppConfigViewModel(AppUtils.getContext())
    }

    /**
     * Channels are matched by exact, case-sensitive equality with AppUtils.getChannel(), so "Oppo"
     * does not match.
     */
    val supportedChannels = arrayListOf("huawei", "oppo", "vivo", "xiaomi")

    fun fetchAppStoreData() {
        if (supportedChannels.contains(AppUtils.getChannel())) {
            viewModel.launchDataWithLifecycle(
                { viewModel.appStoreKeyWithPackageName(AppUtils.getPackageName2()) },
                AppStoreKeyCallback,
                false,
                false,
                AppConfigErrorHandler
            )
        }
    }


    fun getAppStoreKey(): String {
        return if (supportedChannels.contains(AppUtils.getChannel())) {
            // The fixed string is returned while appStoreChannelKey or its appStoreKey is null.
            // For example, channel "oppo" with nothing stored gives "画质怪物".
            AppGlobals.appStoreChannelKey?.appStoreKey ?: "画质怪物"
        } else {
            AppUtils.getTaskSecret()
        }
    }
}
