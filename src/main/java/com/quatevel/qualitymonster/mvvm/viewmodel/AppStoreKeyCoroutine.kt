/*
 * A suspending extension asks the AppRepository behind an AppConfigViewModel for the app-store
 * channel key of a package name and returns the raw response.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import repository.AppRepository
import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.AppStoreChannelKey

suspend fun AppConfigViewModel.appStoreKeyWithPackageName(appPackageName: String): CommonResponse<AppStoreChannelKey> {
    // Must be called from a coroutine. The cast relies on getResponse() returning an
    // AppRepository, as AppConfigViewModel.createResponse does.
    return ((getResponse() as AppRepository).apiService.value.queryAppStoreKey(appPackageName))
}
