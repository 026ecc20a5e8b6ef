// Stand-in for the Pangle/CSJ ad SDK's CSJSplashAd: its splash view is a blank View. Once that
// view is attached to a window, onSplashAdShow and then onSplashAdClose (close type 2, the
// count-down ran out) are posted on the main Looper; a click on the view reports onSplashAdClick.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class CSJSplashAd {
    /** Close type the stand-in reports: the splash count-down ran out. */
    static final int CLOSE_COUNT_DOWN_OVER = 2;

    private final View splashView;
    private SplashAdListener listener;
    private boolean shown;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        splashView = new View(context);
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) {
                    return;
                }
                shown = true;
                MainThread.post(() -> {
                    if (listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                });
                MainThread.post(() -> {
                    if (listener != null) {
                        listener.onSplashAdClose(CSJSplashAd.this, CLOSE_COUNT_DOWN_OVER);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
