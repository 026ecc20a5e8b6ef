package com.meltara.speech.voicereadsdk.live;

import com.meltara.speech.voicereadsdk.dialog.ErrorDialog;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity;

/**
 * Retry of the load-failure dialog of the live room page: closes the dialog and plays the stream
 * again with a fresh count of automatic retries.
 */
public class LiveRetryListener implements ErrorDialog.ActionListener {

    public final SpeechVoiceLiveVideoV2Activity activity;

    public LiveRetryListener(SpeechVoiceLiveVideoV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(ErrorDialog dialog) {
        dialog.dismiss();
        activity.retryCount = 0;
        activity.retryPlay();
    }
}
