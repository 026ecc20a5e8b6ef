/*
 * Checks activation, activates tasks and loads tasks, each through the inherited
 * launchDataWithLifecycle with a suspend request, a success callback, two true flags and an error
 * callback. Requests reach TaskApi by casting the response from createResponse to TaskRepository.
 * Loaded tasks are sorted by saveTime and published in taskStack as a Stack whose top is the
 * earliest task. Errors publish null instead. activationKeyLiveData is not written by these
 * methods; ActivationKeyResultHandler writes it.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api2.TaskApi
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.mvvm.response.ActivationKey
import com.quatevel.qualitymonster.mvvm.response.TaskData
import deviceinfo.AppUtils
import repository.TaskRepository
import java.util.Stack

class TaskViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {
    override fun createResponse(): NetMvvmBase = TaskRepository()

    val taskStack by lazy { MutableLiveData<Stack<TaskData>?>() }
    val activationKeyLiveData by lazy { MutableLiveData<ActivationKey?>() }

    /**
     * 查询激活状态
     */
    fun activationStateQueryBlock(deviceId: String?, block: (Boolean) -> Unit) {
        // A null device id returns without calling block, so the caller gets no answer in that
        // case.
        deviceId ?: return
        launchDataWithLifecycle(
            { activationStateQueryCoroutine(deviceId) },
            { data ->
                if (data.isOk() && data.data?.uuidKey != null && "invalid_key" != data.data?.uuidKey) {
                    block.invoke(true)
                } else {
                    block.invoke(false)
                }
            },
            true,
            true, onError = {
                block.invoke(false)
            })
    }

    /**
     * 激活任务
     */
    fun activateTask(taskOwner: String) {
        // The outcome is only logged and no LiveData changes. A missing device id is sent as an
        // empty string.
        launchDataWithLifecycle(
            {
                ((response as TaskRepository).service.value as TaskApi)
                    .insertActivation(taskOwner, AppUtils.getDeviceId() ?: "")
            },
            {
                Log.e("activationTask", "activationTask: ${it.data?.activationId}")
            }, true, true, {
                Log.e("activationTask", "activationTask: ${it.errMsg}")
            })
    }

    fun loadCurrentTask(
        taskKey: String,
        needRetry: Boolean,
        officialTaskBlock: (() -> Unit)? = null
    ) {
        // Both trailing queryTasks arguments are the negation of AppUtils.isActivated(), so both
        // are true on a device that is not activated.
        launchDataWithLifecycle(
            {
                ((response as TaskRepository).service.value as TaskApi)
                    .queryTasks(taskKey, !AppUtils.isActivated(), !AppUtils.isActivated())
            },
            {
                if (!it.isOk()) {
                    // A non-OK response leaves taskStack unchanged, and officialTaskBlock runs
                    // only when needRetry is true.
                    if (needRetry) officialTaskBlock?.invoke()
                } else {
                    val list = ArrayList<TaskData>()
                    list.addAll(it.data.orEmpty())

                    // compareValues sorts in ascending saveTime order, so the earliest task comes
                    // first.
                    if (list.size > 1) {
                        list.sortWith { o1, o2 ->
                            compareValues(o1.saveTime, o2.saveTime)
                        }
                    }
                    // Pushed from the last element down, so the first task ends up on top
                    val stack by lazy { Stack<TaskData>() }
                    // Example: a sorted list [A, B, C] pushes C, B, A with indexes 2, 1, 0, so pop
                    // returns A (index 0) first. An empty list gives an empty stack, not null.
                    for (index in list.size - 1 downTo 0) {
                        list[index].index = index
                        stack.push(list[index])
                    }
                    taskStack.value = stack
                }
            }, true, true, { error ->
                showCenterToast(error.errMsg)
                // On error, taskStack becomes null after the toast, which differs from the empty
                // stack set for an OK but empty result.
                taskStack.value = null
            })
    }
}
