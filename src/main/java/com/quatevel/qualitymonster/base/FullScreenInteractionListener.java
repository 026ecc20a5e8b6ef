/*
 * Playback listener for a full-screen video ad that logs each event under the tag "AAAA" and, only
 * on close, also runs the close callback.
 */
package com.quatevel.qualitymonster.base;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final Function0<Unit> closeCallback;

    public FullScreenInteractionListener(Function0<Unit> onClose) {

        closeCallback = onClose;
    }

    public void onAdShow() {
        Log.e("AAAA", "onAdShow: ");
    }

    public void onAdVideoBarClick() {
        Log.e("AAAA", "onAdVideoBarClick: ");
    }

    public void onAdClose() {
        Log.e("AAAA", "onAdClose: ");
        // A null close callback is allowed; closing then only logs.
        if(closeCallback!=null) {
            closeCallback.invoke();
        }
    }

    public void onVideoComplete() {
        Log.e("AAAA", "onVideoComplete: ");
    }

    public void onSkippedVideo() {
        Log.e("AAAA", "onSkippedVideo: ");
    }

}
