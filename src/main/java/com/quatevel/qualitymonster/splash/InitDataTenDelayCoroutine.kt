package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * initData 中第十个回调的延迟协程
 */
class InitDataTenDelayCoroutine(private val activity: SplashActivity) {
    /**
     * Waits 800 ms, then navigates in the Dispatchers.Main block.
     */
    suspend fun run() {
        delay(800L)
        withContext(Dispatchers.Main) {
            InitDataTenNavigateCoroutine(activity).run()
        }
    }
}
