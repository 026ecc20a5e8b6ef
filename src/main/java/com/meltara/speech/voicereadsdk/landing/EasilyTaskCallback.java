package com.meltara.speech.voicereadsdk.landing;

import com.meltara.speech.voicereadsdk.dialog.RewardDialog2;
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskHelper;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity;

/**
 * After the experience reward of the landing page: when the user went on to the easy tasks the
 * landing closes, otherwise the reward dialog counts down (tipsSecond, 4 when none was sent).
 */
public class EasilyTaskCallback implements EasilyTaskHelper.Callback {

    public final MultipleLandingActivity activity;
    public final int tipsSecond;

    public EasilyTaskCallback(MultipleLandingActivity activity, int tipsSecond) {
        this.activity = activity;
        this.tipsSecond = tipsSecond;
    }

    @Override
    public void onResult(boolean inEasilyTaskProcess) {
        if (inEasilyTaskProcess) {
            activity.finish();
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        RewardDialog2 rewardDialog = new RewardDialog2(activity);
        rewardDialog.show();
        rewardDialog.startCountdown(tipsSecond <= 0 ? 4 : tipsSecond);
    }
}
