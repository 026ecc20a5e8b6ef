/*
 * Handles the follow-up task request made on completion. Both outcomes dismiss the activity's
 * loading first, then either open the task list screen with the new data or fall back to
 * showRewardDialog.
 */
package com.meltara.speech.voicereadsdk.easytask;

import android.content.Intent;

import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskResp;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.easily.SpeechVoiceEasilyListActivity;
import com.meltara.speech.voicereadsdk.util.StringUtils;

public class EasilyTaskCallback extends HttpCallback<EasilyTaskResp> {

    public final EasilyTaskBaseActivity activity;

    public EasilyTaskCallback(EasilyTaskBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(EasilyTaskResp easilyTaskResp) {
        activity.dismissLoading();
        // An empty task list is treated like an error. A non-empty list opens
        // SpeechVoiceEasilyListActivity with the same landing details and reward, then finishes
        // this activity.
        if (StringUtils.isEmpty(easilyTaskResp.getEasyTaskData())) {
            EasilyTaskBaseActivity.showRewardDialog(activity);
        } else {
            Intent easilyListIntent = SpeechVoiceEasilyListActivity.createIntent(activity, activity.landingPageDetails, easilyTaskResp, activity.reward);
            activity.startActivity(easilyListIntent);
            activity.finish();
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.dismissLoading();
        EasilyTaskBaseActivity.showRewardDialog(activity);
    }

}
