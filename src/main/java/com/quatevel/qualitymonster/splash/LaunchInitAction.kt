package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchInitAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        // GlobalScope is not bound to the activity, so goHome still runs after 800 ms; it returns
        // when the splash is already closing.
        GlobalScope.launch {
            delay(800)
            withContext(Dispatchers.Main) {
                SplashActivity.goHome(activity)
            }
        }
    }
}
