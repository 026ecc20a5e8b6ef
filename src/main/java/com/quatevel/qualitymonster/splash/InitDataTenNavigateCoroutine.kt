/*
 * Delegates to goHome, and InitDataTenDelayCoroutine calls run after switching to
 * Dispatchers.Main.
 */
package com.quatevel.qualitymonster.splash

/**
 * initData 中第十个回调的导航到主页协程
 */
class InitDataTenNavigateCoroutine(private val activity: SplashActivity) {
    suspend fun run() {
        activity.goHome()
    }
}
