package crash

import android.util.Log

/**
 * Default uncaught-exception handler: logs the crash, then hands it to the handler that was
 * installed before, so the process still ends as usual.
 */
class CaughtExceptionUtils : Thread.UncaughtExceptionHandler {

    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e("CaughtException", "Uncaught exception in thread ${t.name}", e)
        if (previous != null && previous !is CaughtExceptionUtils) {
            previous.uncaughtException(t, e)
        }
    }
}
