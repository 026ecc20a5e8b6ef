/*
 * Delayed task that PlayerEventListener posts when buffering begins. If it gets to run, it shows
 * the loading view and clears the activity's reference, so the listener sees that no task is
 * pending.
 */
package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;

public class HideControlsTask implements Runnable {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public HideControlsTask(SpeechVoiceLiveVideoH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 缓冲超时，显示loading
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.hideControlsTask = null;
    }
}
