// Stand-in for the Pangle/CSJ ad SDK's TTRewardVideoAd: plays nothing; show posts, on the main
// Looper and in this order, onAdShow, onVideoComplete, onRewardVerify (verified, amount 1),
// onRewardArrived (reward valid) and onAdClose. The listener is read when each callback runs.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    /** Ad type the stand-in reports: a plain reward video. */
    static final int REWARD_VIDEO_AD_TYPE = 0;

    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getRewardVideoAdType() {
        return REWARD_VIDEO_AD_TYPE;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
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
                listener.onRewardVerify(true, 1, "reward", 0, "");
            }
        });
        MainThread.post(() -> {
            if (listener != null) {
                listener.onRewardArrived(true, 0, new Bundle());
            }
        });
        MainThread.post(() -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
    }
}
