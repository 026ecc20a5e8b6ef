/*
 * Turns an activation-key response into a callback that copies only its possibly null data into
 * the task view model's activationKeyLiveData.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.ActivationKey

class ActivationKeyResultHandler(private val taskViewModel: TaskViewModel) :
    (CommonResponse<ActivationKey?>) -> Unit {
    override fun invoke(result: CommonResponse<ActivationKey?>) {
        taskViewModel.activationKeyLiveData.value = result.data
    }
}
