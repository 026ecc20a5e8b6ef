/*
 * Handles the server's answer to the live reward check that PlayProgressTask sends. A positive
 * result logs a reward event and notifies reward verification for the advert. When showPopup is 1
 * it also shows a RewardDialog2 with a 3-second countdown. A negative result does nothing.
 */
package com.meltara.speech.voicereadsdk.live;

import com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.meltara.speech.voicereadsdk.dialog.RewardDialog2;
import com.meltara.speech.voicereadsdk.landing2.RewardVerifyNotifier;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;
import com.meltara.speech.voicereadsdk.util.EventTracker;

import java.util.Collections;

public class LiveCheckCallback extends HttpCallback<LiveCheckResult> {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public LiveCheckCallback(SpeechVoiceLiveVideoH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LiveCheckResult result) {
        if (result.isResult()) {
            EventTracker.taskPlayFinish("client_get_reward_special", activity.advertDetails, Collections.emptyMap());

            RewardVerifyNotifier.notifyRewardVerify(activity.advertDetails);

            // 弹窗展示
            if (result.getShowPopup() == 1) {
                RewardDialog2 rewardDialog = new RewardDialog2(activity);
                rewardDialog.show();
                // The listener is assigned before startCountdown is called, so it is already in
                // place when the countdown begins.
                rewardDialog.listener = new RewardDialogListener(activity);
                rewardDialog.startCountdown(3);
            }
        }
    }
}
