/*
 * Turns a task-list response into a stack posted to the view model's taskStackLiveData; on success
 * with tasks it numbers them and stacks them first-on-top, otherwise it shows a centered toast.
 */
package com.quatevel.qualitymonster.v2_task.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.v2_task.V2TaskData

class TaskListResponseHandler(private val viewModel: V2TaskViewModel) : (CommonResponse<List<V2TaskData>>)->Unit {

    override operator fun invoke(it: CommonResponse<List<V2TaskData>>) {
        if (it.isOk()) {
            arrayListOf<V2TaskData>().apply {
                // Null data counts as an empty list and ends in the no-tasks toast.
                addAll(it.data ?: emptyList())
            }.also {
                if (it.size > 0) {
                    viewModel.taskStackLiveData.apply {
                        val stack = lazy(StackFactory)
                        // Push in reverse so the first task ends up on top of the stack
                        for (i in (it.size - 1) downTo 0) {
                            // taskOrderShow is 1-based: with three tasks, indices 2, 1, 0 get 3,
                            // 2, 1, so the top item shows 1.
                            it.get(i).apply { taskOrderShow = i+1 }
                            stack.value.push(it.get(i))
                        }
                        // A new stack replaces the LiveData value on every non-empty response;
                        // setting value must happen on the main thread.
                        value = stack.value
                    }
                } else showCenterToast("暂无可用的任务哦.")
            }
        } else showCenterToast(it.em)
    }



}
