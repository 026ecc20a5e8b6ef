package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.AppRedPackageInfo
import repository.AppRepository

suspend fun AppConfigViewModel.alipayConfigCoroutine(
    channelName: String,
    appPackageName: String,
): CommonResponse<AppRedPackageInfo?> {
    // Throws ClassCastException unless this view model's response is an AppRepository.
    return (response as AppRepository).apiService.value.queryRedPackage(channelName, appPackageName)
}
