// Stand-in for the Pangle/CSJ ad SDK's TTFullScreenVideoAd: plays nothing; show posts onAdShow,
// onVideoComplete and onAdClose, in that order, on the main Looper. The listener is read when each
// callback runs, so one set right after show still gets all three.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        MainThread.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        MainThread.post(() -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
        MainThread.post(() -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
    }
}
