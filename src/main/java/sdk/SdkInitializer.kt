package sdk

import android.util.Log
import com.umeng.commonsdk.UMConfigure
import deviceinfo.AppUtils
import startup.StartupConfig
import startup.TaskBuilder

/**
 * Starts the third-party SDKs. Before the user has agreed to the privacy policy only the
 * pre-init tasks run; initAll runs once consent is stored.
 */
object SdkInitializer {
    const val TASK_UMENG_PRE = "task_u_app_pre"
    private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"

    /**
     * Consent given: analytics is pre-initialised and started.
     */
    fun initAll() {
        val app = AppUtils.getContext()
        UMConfigure.preInit(app, UMENG_APP_KEY, AppUtils.getChannel())
        UMConfigure.init(app, UMENG_APP_KEY, AppUtils.getChannel(), 1, "")
    }

    /**
     * Runs the builder's tasks in order, on the calling thread, so every anchor has finished when
     * this returns.
     */
    fun startPreInit(builder: TaskBuilder) {
        for (id in builder.taskIds) {
            when (id) {
                // Umeng's pre-init collects no personal data, so it may run before consent.
                TASK_UMENG_PRE -> UMConfigure.preInit(AppUtils.getContext(), UMENG_APP_KEY, AppUtils.getChannel())
                else -> (builder.creator ?: StartupConfig.taskCreator).invoke(id)
            }
            if (StartupConfig.debuggable) {
                Log.d("SdkInitializer", "task $id done, anchor=${id in StartupConfig.anchors}")
            }
        }
    }
}
