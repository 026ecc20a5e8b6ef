/*
 * Sends the activity home, and its shown caller runs it on Dispatchers.Main.
 */
package com.quatevel.qualitymonster.splash

/**
 * initData 中第十一个回调的导航到主页协程
 */
class InitDataElevenNavigateCoroutine(private val activity: SplashActivity) {
    suspend fun run() {
        activity.goHome()
    }
}
