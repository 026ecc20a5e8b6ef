/*
 * Reacts to splash ad events from the CSJ SDK by sending the activity on to its home step when the
 * ad closes or is clicked; showing the ad does nothing.
 */
package com.quatevel.qualitymonster.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashAdCallback implements CSJSplashAd.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
        SplashActivity.goHome(this.activity);
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
        SplashActivity.goHome(this.activity);
    }
}
