/*
 * Casts the view model's response to TaskRepository and its service value to TaskApi, then returns
 * the queryActivation result for the device id. A failed cast throws.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import app.api2.TaskApi
import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.ActivationKey
import repository.TaskRepository

suspend fun TaskViewModel.activationStateQueryCoroutine(deviceId: String): CommonResponse<ActivationKey?> {
    val taskMvvm = response as TaskRepository
    return (taskMvvm.service.value as TaskApi).queryActivation(deviceId)
}
