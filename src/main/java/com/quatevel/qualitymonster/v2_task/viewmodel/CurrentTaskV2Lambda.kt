/*
 * Fetches the task list for the taskOwner and channel given at construction by calling fetchTasks
 * through the view model's response object.
 */
package com.quatevel.qualitymonster.v2_task.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.v2_task.V2TaskData
import repository.TaskRepository
import kotlinx.coroutines.CoroutineScope

class CurrentTaskV2Lambda(private val viewModel: V2TaskViewModel, private val taskOwner: String, private val channel: String) {

    suspend operator fun invoke(scope: CoroutineScope): CommonResponse<List<V2TaskData>> {
        // The cast works only while getResponse yields a TaskRepository; any other type throws
        // ClassCastException.
        return (viewModel.getResponse() as TaskRepository).service.value.fetchTasks(taskOwner, channel)
    }

}
