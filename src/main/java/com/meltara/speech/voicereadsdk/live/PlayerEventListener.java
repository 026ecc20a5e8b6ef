/*
 * Reacts to player state for the live page through the activity's hideControlsTask and handler.
 * Buffering schedules a HideControlsTask 800 ms ahead, replacing any pending one. Becoming ready
 * cancels that task and hides loading, so buffering shorter than 800 ms never shows the loading
 * view. On end it hides loading, then either retries playback or shows the error dialog, and it
 * reports any non-zero error code.
 */
package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import com.meltara.speech.voicereadsdk.dialog.ErrorDialog;
import com.meltara.speech.voicereadsdk.media.PlayEndListener;
import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;

public class PlayerEventListener extends PlayEndListener {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public PlayerEventListener(SpeechVoiceLiveVideoH5Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onPlayReady() {
        if (activity.hideControlsTask != null) {
            activity.handler.removeCallbacks(activity.hideControlsTask);
            activity.hideControlsTask = null;
        }

        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayBuffering() {
        // 缓冲超过800ms时显示加载loading
        if (activity.hideControlsTask != null) {
            activity.handler.removeCallbacks(activity.hideControlsTask);
        }

        activity.hideControlsTask = new HideControlsTask(activity);
        activity.handler.postDelayed(activity.hideControlsTask, 800);
    }

    @Override
    public void onPlayEnd(int errorCode) {
        // 错误时，关闭loading
        if (activity.hideControlsTask != null) {
            activity.handler.removeCallbacks(activity.hideControlsTask);
            activity.hideControlsTask = null;
        }

        activity.loadingView.setVisibility(View.GONE);

        // When playback has started and the code is neither 2001 nor 2002, retryPlay runs as long
        // as no error dialog is showing and retryCount is below 3. Once a dialog is showing or
        // retryCount has reached 3, the error dialog is shown instead.
        if (!activity.hasStarted || errorCode == 2002 || errorCode == 2001 ) {
            // 播放还未开始或出现指定错误码时，直接弹窗
            if (activity.errorDialog == null) {
                activity.errorDialog = ErrorDialog.createLoadErrorDialog(activity);
            }
            // The confirm listener is set again each time the dialog is shown, so a reused dialog
            // always carries a fresh ErrorRetryListener.
            activity.errorDialog.confirmListener = new ErrorRetryListener(activity);
            activity.errorDialog.show();
        } else if ((activity.errorDialog == null || !activity.errorDialog.isShowing()) &&
                activity.retryCount < 3) {
            activity.retryPlay();
        } else {
            if (activity.errorDialog == null) {
                activity.errorDialog = ErrorDialog.createLoadErrorDialog(activity);
            }
            activity.errorDialog.confirmListener = new ErrorRetryListener(activity);
            activity.errorDialog.show();
        }

        // Code 0 still goes through the dialog or retry logic above but is not reported.
        if (errorCode != 0) {
            // 上报直播播放失败日志
            EventReporter.reportError(7,
                    String.format("live url play failure errorCode = %d", errorCode),
                    activity.advertDetails.getAdId());
        }
    }
}
