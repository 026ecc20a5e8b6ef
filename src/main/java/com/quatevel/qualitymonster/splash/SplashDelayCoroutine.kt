package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 闪屏等待协程：延迟后切回主线程跳转主页
 */
class SplashDelayCoroutine(private val activity: SplashActivity) {
    /**
     * Waits 800 ms, then navigates in the Dispatchers.Main block.
     */
    suspend fun run() {
        delay(800L)
        withContext(Dispatchers.Main) {
            SplashNavigateCoroutine(activity).run()
        }
    }
}
