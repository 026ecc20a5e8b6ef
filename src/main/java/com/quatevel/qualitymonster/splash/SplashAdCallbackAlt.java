/*
 * Listens to a CSJ splash ad and calls SplashActivity.goHome on close or click, so the user leaves
 * the splash either way; onSplashAdShow is left empty.
 */
package com.quatevel.qualitymonster.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashAdCallbackAlt implements CSJSplashAd.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdCallbackAlt(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
        // The close reason i is ignored; every close leads home.
        SplashActivity.goHome(this.activity);
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
        SplashActivity.goHome(this.activity);
    }
}
