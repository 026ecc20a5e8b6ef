/*
 * Receives the banner load result from the ad SDK and wires up the loaded banner. On error it logs
 * the code and message and runs the error callback. On load it passes the first ad, or null when
 * the list is null, to the load callback, then attaches a BannerInteractionListener for render and
 * click events and a BannerDislikeListener bound to the activity. Both listeners share the same
 * view callback, so a rendered view, a click and a dislike choice all reach that one function.
 */
package com.quatevel.qualitymonster.base;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class BannerAdListener implements TTAdNative.NativeExpressAdListener {

    public final Function0<Unit> errorCallback;
    public final Function1<TTNativeExpressAd, Unit> loadCallback;
    public final Activity activity;
    public final Function1<View, Unit> viewCallback;

    public BannerAdListener(FragmentActivity activity, Function0<Unit> onError, Function1<TTNativeExpressAd, Unit> onLoadSuccess, Function1<View, Unit> onView) {

        errorCallback = onError;
        loadCallback = onLoadSuccess;
        this.activity = activity;
        viewCallback = onView;
    }

    public void onError(int code, String message) {
        Log.e("TAG", "banner code = " + code + " onError: " + message);
        errorCallback.invoke();
    }

    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        TTNativeExpressAd ad = null;
        if (ads != null) {
            ad =  ads.get(0);
        }
        loadCallback.invoke(ad);
        if (ads != null) {
            TTNativeExpressAd firstAd = ads.get(0);
            if (firstAd != null) {
                firstAd.setExpressInteractionListener(new BannerInteractionListener(errorCallback, viewCallback));
            }
        }
        if (ads != null) {
            TTNativeExpressAd ttNativeExpressAd = ads.get(0);
            if (ttNativeExpressAd != null) {
                // The dislike callback needs the activity, which the constructor takes as a
                // FragmentActivity and stores as a plain Activity.
                BannerDislikeListener infoListener = new BannerDislikeListener(viewCallback);
                ttNativeExpressAd.setDislikeCallback(activity, infoListener);
            }
        }
    }
}
