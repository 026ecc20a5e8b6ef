package com.quatevel.qualitymonster.application

import com.bribelia.module_base.Global
import com.bribelia.module_base.datastore.DataStoreUtils
import core.AppGlobals
import crash.CaughtExceptionUtils
import sdk.SdkInitializer
import startup.StartupConfig
import startup.TaskBuilder

class GossipApplication: Global() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.isDebug = false
        // With nothing stored, this defaults to false, so a fresh install takes the pre-init path
        // below.
        val mAgreementPrivacy = DataStoreUtils.getData(false, "sp_key_for_privacy_agreement")
        // Installed before any SDK setup, so uncaught exceptions during initialisation also reach
        // this handler.
        Thread.setDefaultUncaughtExceptionHandler(CaughtExceptionUtils());
        if (mAgreementPrivacy == true) {
            SdkInitializer.initAll()
        } else {
            if (DataStoreUtils.getData(false, "sp_key_for_privacy_agreement")) {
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
}
