/*
 * Runs one tick of the live video's reward timing, reading the player and state through the
 * activity. It moves the live room progress bar, then counts playback time as positionOffset plus
 * the player position toward rewardDuration. It rewrites the countdown text until that target is
 * met, then marks the activity rewarded and asks the server to confirm, with LiveRewardCallback
 * handling the reply.
 */
package com.meltara.speech.voicereadsdk.live;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.Collections;

public class LiveProgressUpdater implements Runnable {
    public final SpeechVoiceLiveVideoV2Activity activity;

    public LiveProgressUpdater(SpeechVoiceLiveVideoV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long realTime = activity.player.getCurrentPosition();
        // A negative position skips the whole tick, including the live room progress update.
        if (realTime < 0) {
            return;
        }

        if (activity.liveRoomView != null) {
            activity.liveRoomView.setProgress(activity.player.getCurrentPosition());
        }

        if (activity.isFinished) {
            // 已完成，不再计时
            return;
        }

        // Example: positionOffset 30000 plus position 12000 gives 42000 ms watched; with
        // rewardDuration 60000 the else branch shows 18000 ms, turned into seconds by
        // millisToSecondsCeil in place of ${duration}.
        long current = activity.positionOffset + activity.player.getCurrentPosition();
        // Once the target is met, setRewarded and the server check come before the success tips
        // replace the countdown text.
        if (current >= activity.rewardDuration) {
            SpeechVoiceLiveVideoV2Activity.setRewarded(activity, true);
            checkLive();
            //计时完成
            activity.countdownView.setText(ViewUtils.buildRewardText(activity, activity.landingDetails.getRewardTipsConfig().getCountdownSuccessTips()));
        } else {
            String temp = activity.landingDetails.getRewardTipsConfig().getCountdownTips().replace("${duration}", StringUtils.millisToSecondsCeil(activity.rewardDuration - current));
            activity.countdownView.setText(ViewUtils.buildRewardText(activity, temp));
        }
    }

    /**
     * Sends the distribute details' logId to liveSuccessCheck and queues the call, so the reward
     * is only granted later in LiveRewardCallback.onSuccess.
     */
    private void checkLive() {
        //请求校验接口
        SpeechApi api = SpeechApi.ApiHolder.INSTANCE;
        String logId = activity.distributeDetails.getLogId();
        api.service.liveSuccessCheck(api.buildParams(Collections.singletonMap("logId", logId))).enqueue(new LiveRewardCallback(activity));
    }
}
