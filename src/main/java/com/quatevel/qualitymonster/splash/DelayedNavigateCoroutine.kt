/*
 * Waits a fixed 800 ms, ignoring splashDelay, then calls SplashActivity.goHome on the main thread.
 */
package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延遲後在主線程跳轉
 */
internal suspend fun delayedNavigateCoroutine(activity: SplashActivity) {
    val delayTime = 800L //延遲0.8秒
    delay(delayTime)
    withContext(Dispatchers.Main) {
        SplashActivity.goHome(activity)
    }
}
