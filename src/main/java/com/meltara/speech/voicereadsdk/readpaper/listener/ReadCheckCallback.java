/*
 * Handles the server's answer to a reading check on the landing page. A passed check closes the
 * task dialog and records the reward, then either hands off to the easily-task flow or shows the
 * reward dialog once. A failed check opens the failure guide or refreshes the task dialog, but
 * only on a manual check or when the total read count has changed. Success also saves the read
 * count for the next comparison.
 */
package com.meltara.speech.voicereadsdk.readpaper.listener;

import android.content.Intent;
import android.text.Html;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.bean.resp.ReadCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.landing.StrategyDialogConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.TaskDialogConfig;
import com.meltara.speech.voicereadsdk.dialog.RewardDialog;
import com.meltara.speech.voicereadsdk.dialog.TaskDialog;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.landing2.RewardVerifyNotifier;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperGuideFailureActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperLandingActivity;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.util.Collections;

public class ReadCheckCallback extends HttpCallback<ReadCheckResult> {
    public final SpeechVoiceReadPaperLandingActivity activity;

    public ReadCheckCallback(SpeechVoiceReadPaperLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        // Errors are shown only for checks the user asked for; background checks fail silently but
        // still clear the checking flag.
        if (activity.manualCheck) {
            ToastUtils.showTopToast(activity, error.message);
        }
        SpeechVoiceReadPaperLandingActivity.setChecking(activity, false);
    }

    @Override
    public void onSuccess(ReadCheckResult data) {
        if (data.isResult()) {
            activity.getTaskDialog().dismiss();
            int tipsSecond = data.getTipsSecond();
            EventTracker.trackEvent("client_get_reward_special", activity.advertResult, Collections.EMPTY_MAP);
            RewardVerifyNotifier.notifyReward(activity.advertResult);
            EventReporter.reportEvent("read_paper_complete_monitor");
            if (activity.easilyTaskManager.isNeedShowEasilyTask()) {
                activity.easilyTaskManager.isInEasilyTaskProcess(RewardUtils.getReward(activity.advertResult),
                        new EasilyTaskProcessCallback(activity, tipsSecond));
            } else if (!activity.rewardDialogShown) {
                activity.rewardDialogShown = true;
                RewardDialog rewardDialog = new RewardDialog(activity);
                rewardDialog.setTipsSecond(tipsSecond);
                rewardDialog.show();
            }
        } else {
            // 阅读结果不通过，看阅读次数有没有变更
            if (activity.manualCheck || activity.lastTotalReadTimes != data.getTotalReadTimes()) {
                if (data.getIsShowFailureDialog() == 1) {
                    StrategyDialogConfig strategyDialogConfig = activity.advertDetail.getAdvertTypeConfig().getStrategyDialogConfig();

                    // 需要显示失败引导时，直接跳转
                    Intent intent = new Intent(activity, SpeechVoiceReadPaperGuideFailureActivity.class);
                    intent.putExtra("extra_advert_read", strategyDialogConfig);
                    // The guide page's result comes back under request code 6568;
                    // FailurePageConfirmListener returns RESULT_OK for it.
                    activity.startActivityForResult(intent, 6568);
                } else {
                    TaskDialogConfig taskDialogConfig = activity.advertDetail.getAdvertTypeConfig().getTaskDialogConfig();
                    // The first award step's title and the first-step button are overwritten with
                    // the server's text before the dialog shows. The button label is then
                    // reformatted with its current state.
                    taskDialogConfig.getAwardProcess().get(0).setTitle(data.getTaskDialogTitle());
                    taskDialogConfig.setFirstStepJumpButton(data.getTaskDialogButton());
                    TaskDialog taskDialog = activity.getTaskDialog();
                    String buttonText = taskDialog.buttonText = data.getTaskDialogButton();
                    taskDialog.tvButton.setText(taskDialog.formatButtonText(buttonText, taskDialog.buttonState));
                    activity.getTaskDialog().showTask(data.getNeedTimes(), taskDialogConfig);
                }
            }
        }

        if (activity.manualCheck) {
            // Example: a template holding ${duration} with needTimes 2 gets 2 in that place, and
            // the result is then parsed as HTML.
            String progressText = activity.advertDetail.getAdvertTypeConfig().getPageConfig().getOverTaskButtonTextInProgress().replace("${duration}", String.valueOf(data.getNeedTimes()));
            activity.tvOverTask.setText(Html.fromHtml(progressText));
        }

        SpeechVoiceReadPaperLandingActivity.setChecking(activity, false);
        // This is saved after the comparison above, so the next response is measured against this
        // one.
        activity.lastTotalReadTimes = data.getTotalReadTimes();
    }
}
