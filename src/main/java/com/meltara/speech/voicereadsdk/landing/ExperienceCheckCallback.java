/*
 * Handles the server's answer to the experience check on a multiple-step landing page. A passing
 * result tracks an event, notifies the reward, marks it received, advances the guide to step 2 and
 * shows a follow-up. A failing result or most errors show the failure state. The success path
 * casts the activity to MultipleLandingActivity, so that is the only subclass it can serve.
 */
package com.meltara.speech.voicereadsdk.landing;

import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertTypeData;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.landing2.RewardVerifyNotifier;
import com.meltara.speech.voicereadsdk.dialog.RewardDialog2;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingBaseActivity;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.ReloadScope;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.util.Collections;

public class ExperienceCheckCallback extends HttpCallback<ExperienceCheckResult> {

    public final MultipleLandingBaseActivity activity;

    public ExperienceCheckCallback(MultipleLandingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ExperienceCheckResult model) {
        // needSecond is stored before the result is checked, so both passing and failing answers
        // update it.
        activity.needSecond = model.getNeedSecond();
        activity.dismissLoading();
        if (model.isResult()) {
            EventTracker.track("client_get_reward_special", activity.adDetail, Collections.emptyMap());
            String openTagId = activity.adDetail.getAdvertTypeData().getOpenTagId();
            AdvertTypeData advertTypeData = activity.adDetail.getAdvertTypeData();
            // The amount reported is tamTwo when RewardUtils.useTamTwo accepts the advert type
            // data, and tamOne otherwise.
            RewardVerifyNotifier.notifyReward(
                    openTagId, RewardUtils.useTamTwo(advertTypeData) ? advertTypeData.getTamTwo() : advertTypeData.getTamOne(), activity.adDetail.getTrackId());
            activity.rewardReceived = true;
            int tipsSecond = model.getTipsSecond();
            MultipleLandingActivity landingActivity = (MultipleLandingActivity) activity;
            landingActivity.topMarkFragment.setGetExperienceReward(true);
            // Step 2 makes updateStep check the first two guide boxes.
            landingActivity.stepController.updateStep(2);
            if (landingActivity.tipDialog != null) {
                landingActivity.tipDialog.dismiss();
            }
            landingActivity.updateRewardViews();
            // If an easy task is due, EasilyTaskCallback gets tipsSecond and no dialog is shown
            // here. Otherwise the reward dialog opens only while the activity is neither finishing
            // nor destroyed, so it never needs a dead window.
            if (landingActivity.taskHelper.isNeedShowEasilyTask()) {
                landingActivity.taskHelper.isInEasilyTaskProcess(landingActivity.getTaskParam(),
                        new EasilyTaskCallback(landingActivity, tipsSecond));
            } else if (!landingActivity.isFinishing() && !landingActivity.isDestroyed()) {
                RewardDialog2 rewardDialog = new RewardDialog2(landingActivity);
                rewardDialog.show();
                // 未下发提示秒数时默认 4 秒
                rewardDialog.startCountDown(tipsSecond <= 0 ? 4 : tipsSecond);
            }
        } else {
            activity.showExperienceFailed(model);
        }
    }

    @Override
    public void onError(ApiError error) {
        ToastUtils.showToast(error.message, false);
        activity.dismissLoading();
        // Code 8013 reloads through ReloadScope instead of showing the failure state. Every other
        // code shows the failure with a null result.
        if (error.code == 8013) {
           ReloadScope.Holder.INSTANCE.reload();
        } else {
            activity.showExperienceFailed(null);
        }
    }
}
