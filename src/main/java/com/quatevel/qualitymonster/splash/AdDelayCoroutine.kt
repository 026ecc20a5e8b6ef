package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers

/**
 * 广告等待协程（无广告时使用）
 */
class AdDelayCoroutine(private val activity: SplashActivity) {
    /**
     * Passes 800L to ViewUtils.delay, then navigates in the Dispatchers.Main block.
     */
    suspend fun run() {
        util.ViewUtils.delay(800L)
        util.ViewUtils.withContext(Dispatchers.Main) {
            AdNavigateCoroutine(activity).run()
        }
    }
}
