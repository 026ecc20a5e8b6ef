package com.meltara.speech.voicereadsdk.readpaper.listener;

import com.meltara.speech.voicereadsdk.dialog.RewardDialog2;
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskHelper;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperLandingActivity;

/**
 * After the read-paper reward: when the user went on to the easy tasks the page closes,
 * otherwise the reward dialog counts down (tipsSecond, 4 when none was sent), once.
 */
public class EasilyTaskProcessCallback implements EasilyTaskHelper.Callback {

    public final SpeechVoiceReadPaperLandingActivity activity;
    public final int tipsSecond;

    public EasilyTaskProcessCallback(SpeechVoiceReadPaperLandingActivity activity, int tipsSecond) {
        this.activity = activity;
        this.tipsSecond = tipsSecond;
    }

    @Override
    public void onResult(boolean inEasilyTaskProcess) {
        if (inEasilyTaskProcess) {
            activity.finish();
            return;
        }
        if (!activity.rewardDialogShown) {
            activity.rewardDialogShown = true;
            RewardDialog2 rewardDialog = new RewardDialog2(activity);
            rewardDialog.show();
            rewardDialog.startCountdown(tipsSecond <= 0 ? 4 : tipsSecond);
        }
    }
}
