/*
 * Suspends for 800 ms, then switches to Dispatchers.Main so that navigation home runs on the main
 * thread. The class goes through AdNavigateCoroutine, while the function calls
 * SplashActivity.goHome.
 */
package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 广告等待协程（无广告时使用）
 */
class AdDelayCoroutine(private val activity: SplashActivity) {
    /**
     * Waits 800 ms, then navigates in the Dispatchers.Main block.
     */
    suspend fun run() {
        delay(800L)
        withContext(Dispatchers.Main) {
            AdNavigateCoroutine(activity).run()
        }
    }
}

/**
 * 延遲0.8秒後在主線程跳轉
 */
internal suspend fun adDelayCoroutine(activity: SplashActivity) {
    val delayTime = 800L
    // Cancelling the calling coroutine during this delay skips the navigation.
    delay(delayTime)
    withContext(Dispatchers.Main) {
        SplashActivity.goHome(activity)
    }
}
