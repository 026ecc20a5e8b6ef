/*
 * Maps express-ad interaction events onto two callbacks: render success passes the rendered view
 * to the view callback, a click passes null to it, and a render failure logs the code and message
 * and runs the error callback. Showing the ad does nothing.
 */
package com.quatevel.qualitymonster.base;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final Function1<View, Unit> viewCallback;
    public final Function0<Unit> errorCallback;

    public BannerInteractionListener(Function0<Unit> onError, Function1<View, Unit> onView) {
        viewCallback = onView;
        errorCallback = onError;
    }

    public void onAdShow(View view, int type) {

    }

    public void onAdClicked(View view, int type) {
        viewCallback.invoke((View)null);
    }

    public void onRenderFail(View view, String message, int code) {
        Log.e("TAG", "code = " + code + " onError: " + message);
        errorCallback.invoke();
    }

    public void onRenderSuccess(View view, float width, float height) {
        viewCallback.invoke(view);
    }

}
