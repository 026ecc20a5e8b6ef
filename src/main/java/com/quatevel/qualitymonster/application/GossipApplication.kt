package com.quatevel.qualitymonster.application

import com.bribelia.module_base.Global
import com.bribelia.module_base.datastore.DataStoreUtils
import app.http.NetInterceptors
import app.share.WxApiProvider
import deviceinfo.AppUtils
import crash.CaughtExceptionUtils
import sdk.SdkInitializer
import startup.StartupConfig
import startup.TaskBuilder

/**
 * The one Application class; it also carries what the splash screen runs once consent is given.
 */
class GossipApplication: Global() {
    override fun onCreate() {
        super.onCreate()
        NetInterceptors.appContext = this
        AppUtils.isDebug = false
        // With nothing stored, this defaults to false, so a fresh install takes the pre-init path
        // below.
        val mAgreementPrivacy = DataStoreUtils.getData(false, "agreement_dialog_show")
        // Installed before any SDK setup, so uncaught exceptions during initialisation also reach
        // this handler.
        Thread.setDefaultUncaughtExceptionHandler(CaughtExceptionUtils());
        if (mAgreementPrivacy == true) {
            SdkInitializer.initAll()
        } else {
            if (DataStoreUtils.getData(false, "agreement_dialog_show")) {
                SdkInitializer.initAll()
            } else {
                // 未同意隐私协议时只执行预初始化任务
                val taskBuilder = TaskBuilder(null)
                StartupConfig.debuggable = false
                StartupConfig.taskCreator = { }
                taskBuilder.addTask("task_u_app_pre")
                // The anchor must name the same task id that was added above.
                StartupConfig.anchors = arrayOf("task_u_app_pre")
                SdkInitializer.startPreInit(taskBuilder)
            }
        }
    }

    /**
     * Crashes are reported through CaughtExceptionUtils; this installs it again in case an SDK
     * started since onCreate replaced the default handler.
     */
    fun initCrashReport() {
        if (Thread.getDefaultUncaughtExceptionHandler() !is CaughtExceptionUtils) {
            Thread.setDefaultUncaughtExceptionHandler(CaughtExceptionUtils())
        }
    }

    companion object {
        /**
         * The SDKs held back until the user agrees to the privacy policy.
         */
        fun initGuardedSdks() {
            SdkInitializer.initAll()
        }

        /**
         * Registers the app with WeChat, which sharing and mini-program launches need.
         */
        fun initThirdPartySdks() {
            WxApiProvider.Holder.instance.getApi(AppUtils.getContext()).registerApp("YOUR_WECHAT_APP_ID")
        }
    }
}
