/*
 * Queries the device's activation state through one shared TaskViewModel, built from
 * AppUtils.getContext() on first access. loadAccount wraps the caller's callback in
 * ActivationKeyCallback for results and in ErrorFalseCallback for errors.
 */
package com.quatevel.qualitymonster.mvvm

import com.quatevel.qualitymonster.mvvm.viewmodel.ActivationKeyCallback
import com.quatevel.qualitymonster.mvvm.viewmodel.activationStateQueryCoroutine
import com.quatevel.qualitymonster.mvvm.viewmodel.ErrorFalseCallback
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import deviceinfo.AppUtils

object AccountLoader {
    val viewModel: TaskViewModel by lazy {
        TaskViewModel(AppUtils.getContext())
    }
    
    fun loadAccount(callback: (Boolean) -> Unit) {
        val deviceId = AppUtils.getDeviceId()
        // With no device id, no request starts and the callback is never called.
        if (deviceId != null) {
            // 使用协程异步加载
            viewModel.launchDataWithLifecycle(
                { viewModel.activationStateQueryCoroutine(deviceId) },
                ActivationKeyCallback(callback),
                true,
                true,
                ErrorFalseCallback(callback)
            )
        }
    }
}
