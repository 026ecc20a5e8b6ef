package com.meltara.speech.voicereadsdk.easytask;

import android.app.Activity;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskResp;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.easily.SpeechVoiceEasilyListActivity;
import com.meltara.speech.voicereadsdk.util.StringUtils;

/**
 * The easy follow-up tasks of a task page. When the page may offer them (its landing details
 * carry an easy-task config), the page hands its reward to isInEasilyTaskProcess once it is got:
 * the next easy tasks are asked for and, when there are some, the easy-task page opens (showing
 * the reward just got); the callback learns whether the user went on to it.
 */
public class EasilyTaskHelper {

    /** Where the easy tasks are asked for from: the reward of a task page. */
    public static final int FROM_TASK_REWARD = 1;

    public interface Callback {
        void onResult(boolean inEasilyTaskProcess);
    }

    public final Activity activity;
    public final LandingPageDetails landingPageDetails;

    public EasilyTaskHelper(Activity activity, LandingPageDetails landingPageDetails) {
        this.activity = activity;
        this.landingPageDetails = landingPageDetails;
    }

    public boolean isNeedShowEasilyTask() {
        return landingPageDetails.getEasyTaskConfig() != null;
    }

    public void isInEasilyTaskProcess(final AdReward reward, final Callback callback) {
        AdSlot adSlot = SdkContext.Holder.INSTANCE.getAdSlot();
        SpeechApi.Holder.INSTANCE.getEasilyTask(FROM_TASK_REWARD,
                adSlot == null ? "" : adSlot.getUserId(), adSlot == null ? "" : adSlot.getExtra())
                .enqueue(new HttpCallback<EasilyTaskResp>() {
                    @Override
                    public void onSuccess(EasilyTaskResp resp) {
                        if (resp == null || StringUtils.isEmpty(resp.getEasyTaskData()) || activity.isFinishing()) {
                            callback.onResult(false);
                            return;
                        }
                        activity.startActivity(SpeechVoiceEasilyListActivity.createIntent(activity, landingPageDetails, resp, reward));
                        callback.onResult(true);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onResult(false);
                    }
                });
    }
}
