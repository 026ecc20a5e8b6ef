package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import com.meltara.speech.voicereadsdk.dialog.RewardDialog;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;

/**
 * End of the reward popup of the live video page: the reward tip stays shown over the video.
 */
public class RewardDialogListener implements RewardDialog.OnCountDownListener {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public RewardDialogListener(SpeechVoiceLiveVideoH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountDownFinish() {
        activity.timerView.setVisibility(View.VISIBLE);
        activity.rewardView.setVisibility(View.VISIBLE);
    }
}
