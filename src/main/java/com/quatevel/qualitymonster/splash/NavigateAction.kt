/*
 * Calls goHome at once, with no delay, on the caller's thread.
 */
package com.quatevel.qualitymonster.splash

class NavigateAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        SplashActivity.goHome(activity)
    }
}
