package repository

import app.api.ApiFactory
import app.api2.TaskApi
import com.quatevel.module_net.mvvm.NetMvvmBase

/**
 * Task, activation and v2 quiz-task queries.
 */
class TaskRepository : NetMvvmBase() {
    val service: Lazy<TaskApi> = lazy { ApiFactory.create(TaskApi::class.java) }
}
