/*
 * Handles the server's answer to a live-ad watch check for SpeechVoiceLiveAdActivity. A passed
 * check closes the task dialog and records and notifies the reward, then either hands off to the
 * easily-task flow or shows a reward dialog. A failed check instead updates the task button text
 * and the dialog progress with the seconds still needed. Request errors only show a top toast.
 */
package com.meltara.speech.voicereadsdk.callback;

import com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.meltara.speech.voicereadsdk.dialog.RewardDialog2;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.landing2.RewardVerifyNotifier;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.landing.exposure.SpeechVoiceLiveAdActivity;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.util.Collections;

public class LiveCheckCallback extends HttpCallback<LiveCheckResult> {

    public final SpeechVoiceLiveAdActivity activity;

    @Override
    public void onError(ApiError error) {
        ToastUtils.showTopToast(activity, error.message);
    }

    public LiveCheckCallback(SpeechVoiceLiveAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LiveCheckResult data) {
        if (data.isResult()) {
            // Live check passed: close the task dialog and hand out the reward
            activity.getTaskDialog().dismiss();
            EventTracker.trackEvent("client_get_reward_special", activity.adDetailResult, Collections.EMPTY_MAP);
            RewardVerifyNotifier.notifyRewardVerify(activity.adDetailResult);
            // Only one of the two reward paths runs: the easily-task flow receives the reward
            // amount and a follow-up callback, and otherwise a RewardDialog2 is shown.
            if (activity.easilyTaskHelper.isNeedShowEasilyTask()) {
                activity.easilyTaskHelper.isInEasilyTaskProcess(RewardUtils.getReward(activity.adDetailResult),
                        new EasilyTaskProcessCallback(activity));
            } else {
                RewardDialog2 dialog = new RewardDialog2(activity);
                dialog.setShowType(3);
                dialog.show();
            }
        } else {
            // Not watched long enough yet: show the remaining seconds
            int needSecond = data.getNeedSecond();
            String overTaskButtonTextInProgress = activity.advertDetail.getAdvertTypeConfig().getPageConfig()
                    .getOverTaskButtonTextInProgress();
            // Fills the configured template and replaces every occurrence, so "${duration}s left"
            // with needSecond 15 becomes "15s left".
            activity.taskButtonView.setText(overTaskButtonTextInProgress.replace("${duration}", String.valueOf(needSecond)));
            activity.getTaskDialog().updateProgress(needSecond, activity.advertDetail.getAdvertTypeConfig().getTaskDialogConfig());
        }
    }
}
