package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.AppRedPackageInfo
import repository.AppConfigRepository

suspend fun AppConfigViewModel.alipayConfigCoroutine(
    channelName: String,
    appPackageName: String,
): CommonResponse<AppRedPackageInfo?> {
    // Throws ClassCastException unless this view model's response is an AppConfigRepository.
    return (response as AppConfigRepository).api.value.queryRedPackage(channelName, appPackageName)
}
