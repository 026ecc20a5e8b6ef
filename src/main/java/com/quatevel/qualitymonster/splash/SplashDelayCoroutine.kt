package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers

/**
 * 闪屏等待协程：延迟后切回主线程跳转主页
 */
class SplashDelayCoroutine(private val activity: SplashActivity) {
    /**
     * Passes 800L to ViewUtils.delay, then navigates in the Dispatchers.Main block.
     */
    suspend fun run() {
        util.ViewUtils.delay(800L)
        util.ViewUtils.withContext(Dispatchers.Main) {
            SplashNavigateCoroutine(activity).run()
        }
    }
}
