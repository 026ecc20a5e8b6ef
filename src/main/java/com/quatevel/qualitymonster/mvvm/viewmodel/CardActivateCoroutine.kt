package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.AppStoreChannelManager
import com.quatevel.qualitymonster.mvvm.response.TaskOwnerActivation
import deviceinfo.AppUtils
import repository.TaskOwnerRepository

/**
 * Sends the card number with the store channel key and device id; response must be a
 * TaskOwnerRepository.
 */
suspend fun TaskOwnerViewModel.cardActivateCoroutine(cardNum: String): CommonResponse<TaskOwnerActivation?> {
        return (response as TaskOwnerRepository).api.value.activateMonsterCard(
            cardNum,
            AppStoreChannelManager.getAppStoreKey(),
            AppUtils.getDeviceId()
        )
}
