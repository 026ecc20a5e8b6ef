/*
 * Handles the reply of the live reward check sent by LiveProgressUpdater. A true result tracks the
 * reward event and notifies reward verification. A reward dialog is shown only when the server
 * asks for a popup.
 */
package com.meltara.speech.voicereadsdk.live;

import com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.meltara.speech.voicereadsdk.dialog.RewardDialog;
import com.meltara.speech.voicereadsdk.landing2.RewardVerifyNotifier;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity;
import com.meltara.speech.voicereadsdk.util.EventTracker;

import java.util.Collections;

public class LiveRewardCallback extends HttpCallback<LiveCheckResult> {
    public final SpeechVoiceLiveVideoV2Activity activity;

    public LiveRewardCallback(SpeechVoiceLiveVideoV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LiveCheckResult liveCheckResult) {
        // 发放奖励
        if (liveCheckResult.isResult()) {
            // When isResult is false, nothing in this method runs: no tracking, no notification
            // and no dialog.
            EventTracker.trackEvent("client_get_reward_special", activity.distributeDetails, Collections.EMPTY_MAP);
            RewardVerifyNotifier.notifyRewardVerify(activity.distributeDetails);
            // The popup is shown only when getShowPopup returns exactly 1; any other value grants
            // the reward silently.
            if (liveCheckResult.getShowPopup() == 1) {
                RewardDialog dialog = new RewardDialog(activity);
                dialog.show();
                // The listener is set before startCountDown(3), so it is in place before the
                // countdown runs.
                dialog.listener = new LiveRewardDialogListener(activity);
                dialog.startCountDown(3);
            }
        }
    }
}
