/*
 * A suspend callable that runs in the caller's coroutine. It suspends for 800 ms, then switches to
 * the main dispatcher to call goHome, and resumes the caller once that returns.
 */
package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 800ms后进入主页
 */
class SplashWaitCoroutine(private val activity: SplashActivity): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800)
        withContext(Dispatchers.Main) {
            com.quatevel.qualitymonster.splash.SplashActivity.goHome(activity = activity)
        }
    }
}
