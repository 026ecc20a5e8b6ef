/*
 * Handles a TaskOwnerActivation response: on success it publishes the data to the owner's live
 * data, and otherwise it shows the error message as a centered toast.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.mvvm.response.TaskOwnerActivation

 class ActivateResultHandler(private val owner: TaskOwnerViewModel) : (CommonResponse<TaskOwnerActivation?>) -> Unit {
        override fun invoke(it: CommonResponse<TaskOwnerActivation?>) {
            if (it.isOk()) {
                // LiveData value assignment must run on the main thread.
                owner.taskOwnerLiveData.value = it.data
            } else {
                showCenterToast(it.em)
            }
        }
    }
