/*
 * Reacts to player state changes on the V2 live page by writing into shared activity fields.
 * Buffering schedules a LiveBufferingChecker on the activity handler, while ready and end cancel
 * it. progressRunnable holds the one pending task, so each new post removes the previous one
 * first. Playback offsets build up in positionOffset, which LiveProgressUpdater adds to the player
 * position. A play end leads to a retry or the error dialog.
 */
package com.meltara.speech.voicereadsdk.live;

import android.app.Dialog;
import android.view.View;

import com.meltara.speech.voicereadsdk.dialog.ErrorDialog;
import com.meltara.speech.voicereadsdk.media.PlayEndListener;
import com.meltara.speech.voicereadsdk.report.AdReporter;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity;

/**
 * 功能描述: 播放状态switch
 */
public class LiveVideoPlayListener extends PlayEndListener {
    public final SpeechVoiceLiveVideoV2Activity activity;

    public LiveVideoPlayListener(SpeechVoiceLiveVideoV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayBuffering() {
        // Removing the earlier runnable first keeps only one buffering check pending, even when
        // buffering events repeat.
        if (activity.progressRunnable != null) {
            activity.handler.removeCallbacks(activity.progressRunnable);
        }
        activity.progressRunnable = new LiveBufferingChecker(activity);
        // 延迟 800ms 后检查缓冲状态
        activity.handler.postDelayed(activity.progressRunnable, 800);
    }

    @Override
    public void onPlayReady() {
        // Clearing progressRunnable here, and not only removing it, lets the next buffering event
        // start fresh.
        if (activity.progressRunnable != null) {
            activity.handler.removeCallbacks(activity.progressRunnable);
            activity.progressRunnable = null;
        }
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPositionDiscontinuity(long positionOffset) {
        // Offsets are summed, so after jumps of 5000 and 3000 ms, 8000 is added to every later
        // position reading.
        activity.positionOffset += positionOffset;
    }

    @Override
    public void onPlayEnd(int error) {
        if (activity.progressRunnable != null) {
            activity.handler.removeCallbacks(activity.progressRunnable);
            activity.progressRunnable = null;
        }
        activity.loadingView.setVisibility(View.GONE);
        // A retry is possible only when canRetry is set and the error is neither 2001 nor 2002;
        // those two codes and a false canRetry go straight to the error dialog.
        if (activity.canRetry && error != 2002 && error != 2001) {
            Dialog dialog = activity.errorDialog;
            // The retry runs only while no error dialog is showing and retryCount is 0, 1 or 2; at
            // 3, the dialog is shown.
            if ((dialog == null || !dialog.isShowing()) && activity.retryCount < 3) {
                // 最多重试三次
                activity.retryPlay();
            } else {
                if (activity.errorDialog == null) {
                    activity.errorDialog = ErrorDialog.createLoadErrorDialog(activity);
                }
                // The confirm listener is set again before each show, so the dialog reused across
                // ends always retries through LiveRetryListener.
                activity.errorDialog.confirmListener = new LiveRetryListener(activity);
                activity.errorDialog.show();
            }
        } else {
            if (activity.errorDialog == null) {
                activity.errorDialog = ErrorDialog.createLoadErrorDialog(activity);
            }
            activity.errorDialog.confirmListener = new LiveRetryListener(activity);
            activity.errorDialog.show();
        }

        // An error code of 0 means a normal end and is not reported; every other code is sent with
        // the ad id.
        if (error != 0) {
            AdReporter.reportError(7, String.format("live url play failure errorCode = %d", error), activity.distributeDetails.getAdId());
        }
    }
}
