/*
 * Calls goHome on the activity, and SplashDelayCoroutine runs it inside Dispatchers.Main after 800
 * ms.
 */
package com.quatevel.qualitymonster.splash

/**
 * 导航到主页协程
 */
class SplashNavigateCoroutine(private val activity: SplashActivity) {
    suspend fun run() {
        activity.goHome()
    }
}
