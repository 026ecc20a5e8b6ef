/*
 * No-argument action that calls SplashActivity.goHome immediately, without delay.
 */
package com.quatevel.qualitymonster.splash

/**
 * 直接跳轉
 */
class NavigateAction2(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        SplashActivity.goHome(activity)
    }
}
