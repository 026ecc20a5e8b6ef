/*
 * Starts a GlobalScope coroutine that waits 800 ms and then calls goHome on the main dispatcher;
 * invoke returns at once, and the wait is not cancelled with the activity.
 */
package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchStartAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch {
            delay(800)
            withContext(Dispatchers.Main) {
                SplashActivity.goHome(activity)
            }
        }
    }
}
