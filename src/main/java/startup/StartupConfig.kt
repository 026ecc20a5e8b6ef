package startup

/**
 * Settings for the start-up tasks that SdkInitializer.startPreInit runs.
 */
object StartupConfig {
    var debuggable = false

    /**
     * Runs a task id that SdkInitializer does not handle itself.
     */
    var taskCreator: (String) -> Unit = {}

    /**
     * Task ids that must have finished before startPreInit returns.
     */
    var anchors: Array<String> = emptyArray()
}

/**
 * Collects start-up task ids in the order they are added. A null creator leaves unknown ids to
 * StartupConfig.taskCreator.
 */
class TaskBuilder(val creator: ((String) -> Unit)?) {
    val taskIds = ArrayList<String>()

    fun addTask(id: String): TaskBuilder {
        taskIds.add(id)
        return this
    }
}
