/*
 * Load listener for a full-screen video ad that shows the ad once it is cached, not when the load
 * callback fires. On error it logs and runs the error callback. On caching it stores the ad in
 * TtAdHelper, shows it over the stored activity in the GAME_GIFT_BONUS scene, and attaches a
 * FullScreenInteractionListener that carries the close callback.
 */
package com.quatevel.qualitymonster.base;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

    public final Function0<Unit> errorCallback;
    public final Activity activity;
    public final Function0<Unit> closeCallback;


    public FullScreenVideoListener(Function0<Unit> onError, Function0<Unit> onClose, Activity activity) {
        errorCallback = onError;
        this.activity = activity;
        closeCallback = onClose;
    }

    public void onError(int code, String message) {
        Log.e("TAG", "code = " + code + " onError: " + message);
        errorCallback.invoke();

    }

    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

    }

    /**
     * The overload without an ad does nothing; only the overload taking the ad shows it.
     */
    public void onFullScreenVideoCached() {

    }

    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // The ad reaches TtAdHelper before the null check, so a null ad is passed on as well.
        TtAdHelper.INSTANCE.setFullScreenAd(ad);
        if(ad!=null){
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
        }
        if(ad!=null){
            ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(closeCallback));
        }
    }
}
