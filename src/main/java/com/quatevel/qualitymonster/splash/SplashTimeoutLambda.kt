/*
 * Invoking it sends the user to the home screen at once, with no delay.
 */
package com.quatevel.qualitymonster.splash

/**
 * 直接进入主页
 */
class SplashTimeoutLambda(private val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        SplashActivity.goHome(activity = activity)
    }

}
