/*
 * Supplies the task screen's view model to the DragonBaseViewModel base; createRepository returns
 * a new TaskModel on each call.
 */
package com.belnevio.module_func_task.net_task.mvvm.viewmodel

import android.app.Application
import com.belnevio.module_func_task.helper.TaskHelper
import com.bribelia.module_net.mvvm.viewmodel.DragonBaseViewModel
import model.TaskModel
import repository.BaseTaskModel

class V2TaskViewModel(application: Application): DragonBaseViewModel<TaskModel>(application) {

    private val lazyTaskHelper = lazy(TaskHelper(3))

    override fun createRepository(): BaseTaskModel {
        return TaskModel()
    }

}
