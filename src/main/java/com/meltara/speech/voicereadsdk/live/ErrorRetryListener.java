package com.meltara.speech.voicereadsdk.live;

import com.meltara.speech.voicereadsdk.dialog.ErrorDialog;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;

/**
 * Retry of the load-failure dialog of the live video page: closes the dialog and plays the stream
 * again with a fresh count of automatic retries.
 */
public class ErrorRetryListener implements ErrorDialog.ActionListener {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public ErrorRetryListener(SpeechVoiceLiveVideoH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(ErrorDialog dialog) {
        dialog.dismiss();
        activity.retryCount = 0;
        activity.retryPlay();
    }
}
