package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.ActivationKey
import repository.TaskResponse

class ActivationStateQueryCoroutine2(
    private val taskViewModel: TaskViewModel, private val deviceId: String
) {
    /**
     * Requires the view model's response to be a TaskResponse, or the cast throws.
     */
    suspend operator fun invoke(): CommonResponse<ActivationKey> {
        return (taskViewModel.getResponse() as TaskResponse).api.value.queryActivation(deviceId)
    }
}
