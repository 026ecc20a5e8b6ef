/*
 * Calls the activity's goHome, and the shown caller runs it inside Dispatchers.Main.
 */
package com.quatevel.qualitymonster.splash

/**
 * 广告页导航到主页协程
 */
class AdNavigateCoroutine(private val activity: SplashActivity) {
    suspend fun run() {
        activity.goHome()
    }
}
