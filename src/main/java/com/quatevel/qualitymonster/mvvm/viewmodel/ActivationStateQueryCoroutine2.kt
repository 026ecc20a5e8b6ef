package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.ActivationKey
import repository.TaskRepository

class ActivationStateQueryCoroutine2(
    private val taskViewModel: TaskViewModel, private val deviceId: String
) {
    /**
     * Requires the view model's response to be a TaskRepository, or the cast throws.
     */
    suspend operator fun invoke(): CommonResponse<ActivationKey?> {
        return (taskViewModel.getResponse() as TaskRepository).service.value.queryActivation(deviceId)
    }
}
