/*
 * Waits the activity's splashDelay in milliseconds, then calls SplashActivity.goHome on the main
 * thread.
 */
package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 按 SplashActivity 設定的時間延遲後在主線程跳轉
 */
internal suspend fun adVisibilityDelayCoroutine(activity: SplashActivity) {
    val delayTime = activity.splashDelay
    delay(delayTime)
    // Callers launch this from GlobalScope, hence the switch to Main.
    withContext(Dispatchers.Main) {
        SplashActivity.goHome(activity)
    }
}
