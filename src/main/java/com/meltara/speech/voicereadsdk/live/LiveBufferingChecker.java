package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity;

/**
 * Runs when the live room has been buffering for 800 ms: shows the loading view.
 */
public class LiveBufferingChecker implements Runnable {

    public final SpeechVoiceLiveVideoV2Activity activity;

    public LiveBufferingChecker(SpeechVoiceLiveVideoV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.VISIBLE);
        // Cleared so later player callbacks see no check pending.
        activity.progressRunnable = null;
    }
}
