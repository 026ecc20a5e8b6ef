/*
 * Keeps a lazily created MutableLiveData holding the task stack, and supplies a TaskRepository as
 * the response object that CurrentTaskV2Lambda casts back to reach its service.
 */
package com.quatevel.qualitymonster.v2_task.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.v2_task.V2TaskData
import repository.TaskRepository
import java.util.Stack

class V2TaskViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {

    /**
     * The LiveData is created on first access through StackLiveDataFactory, then reused.
     */
    val taskStackLiveData: MutableLiveData<Stack<V2TaskData>> by lazy(
        StackLiveDataFactory
    )

    override fun createResponse(): NetMvvmBase = TaskRepository()

    object StackLiveDataFactory : ()-> MutableLiveData<Stack<V2TaskData>> {
        override operator fun invoke(): MutableLiveData<Stack<V2TaskData>> = MutableLiveData<Stack<V2TaskData>>()
    }
}
