/*
 * Handles CSJ splash ad callbacks for SplashActivity: a close and a click both call goHome, while
 * the show event has no effect.
 */
package com.quatevel.qualitymonster.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashAdCallbackSecond implements CSJSplashAd.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdCallbackSecond(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
        // Close type i is not read, so every kind of close ends in goHome.
        SplashActivity.goHome(this.activity);
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
        SplashActivity.goHome(this.activity);
    }
}
