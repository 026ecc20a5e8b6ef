package com.meltara.speech.voicereadsdk.callback;

import com.meltara.speech.voicereadsdk.dialog.RewardDialog2;
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskHelper;
import com.meltara.speech.voicereadsdk.ui.activity.landing.exposure.SpeechVoiceLiveAdActivity;

/**
 * After the live exposure task's reward: when the easy tasks took over (their list page opened)
 * this page closes; otherwise the reward dialog shows.
 */
public class EasilyTaskProcessCallback implements EasilyTaskHelper.Callback {

    public final SpeechVoiceLiveAdActivity activity;

    public EasilyTaskProcessCallback(SpeechVoiceLiveAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean inEasilyTaskProcess) {
        if (inEasilyTaskProcess) {
            activity.finish();
        } else {
            RewardDialog2 dialog = new RewardDialog2(activity);
            dialog.setShowType(3);
            dialog.show();
        }
    }
}
