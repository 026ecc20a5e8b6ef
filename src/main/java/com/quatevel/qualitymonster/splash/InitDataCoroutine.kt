/*
 * Suspending block with a CoroutineScope receiver: waits 800 ms, then switches to the main
 * dispatcher so goHome runs on the UI thread.
 */
package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class InitDataCoroutine(private val activity: SplashActivity) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800)
        withContext(Dispatchers.Main) {
            SplashActivity.goHome(activity)
        }
    }
}
