package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers

/**
 * initData 中第十个回调的延迟协程
 */
class InitDataTenDelayCoroutine(private val activity: SplashActivity) {
    /**
     * Passes 800L to ViewUtils.delay, then navigates in the Dispatchers.Main block.
     */
    suspend fun run() {
        util.ViewUtils.delay(800L)
        util.ViewUtils.withContext(Dispatchers.Main) {
            InitDataTenNavigateCoroutine(activity).run()
        }
    }
}
