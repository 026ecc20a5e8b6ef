package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import com.meltara.speech.voicereadsdk.dialog.RewardDialog;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity;

/**
 * End of the reward popup of the live room page: the reward tip and button stay shown.
 */
public class LiveRewardDialogListener implements RewardDialog.OnCountDownListener {

    public final SpeechVoiceLiveVideoV2Activity activity;

    public LiveRewardDialogListener(SpeechVoiceLiveVideoV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountDownFinish() {
        activity.rewardTipLayout.setVisibility(View.VISIBLE);
        activity.rewardButtonLayout.setVisibility(View.VISIBLE);
    }
}
