/*
 * Once invoked, it waits 800 ms on a background coroutine and then sends the user to the home
 * screen.
 */
package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 800ms后，直接进入主页
 */
class SplashStartLambda(private val activity: SplashActivity): () -> Unit {

    override fun invoke() {
        GlobalScope.launch {
            delay(800)
            // The delay runs off the main thread, so this switches to Main before calling goHome.
            withContext(Dispatchers.Main) {
                SplashActivity.goHome(activity = activity)
            }
        }
    }


}
