/*
 * Provides the top bar for multi-step ads and picks its reward, tips and quit behaviour from
 * whether the ad's type data counts as a valid task. With a valid task it uses the second reward,
 * alternates countdown and task tips and turns on auto countdown. Otherwise it uses the first
 * reward and a fixed task tip. After setGetExperienceReward(true), the tip switches to the success
 * text and quitting grants a reload instead of showing the not-rewarded dialog.
 */
package com.meltara.speech.voicereadsdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertTypeData;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.RewardTipsConfig;
import com.meltara.speech.voicereadsdk.dialog.GlobalQuitDialog;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.util.ReloadScope;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleAdvertTopMarkFragment extends TopMarkFragment {

    /**
     * A fragment already in the container is returned as it is; a new one is added synchronously,
     * with auto countdown set from the task check.
     */
    public static MultipleAdvertTopMarkFragment findOrAddFragment(FragmentManager fm, int id, LandingPageDetails landingPageDetails) {
        Fragment fragment = fm.findFragmentById(id);

        MultipleAdvertTopMarkFragment actualFragment;
        if (fragment instanceof MultipleAdvertTopMarkFragment) {
            actualFragment = (MultipleAdvertTopMarkFragment) fragment;
        } else {
            actualFragment = new MultipleAdvertTopMarkFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_landing_page_details", landingPageDetails);
            bundle.putBoolean("extra_auto_count_down", RewardUtils.isValidTask(landingPageDetails.getAdvertDetails().getAdvertTypeData()));
            actualFragment.setArguments(bundle);

            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(id, actualFragment);
            // 提交事务
            transaction.commitNowAllowingStateLoss();
        }

        return actualFragment;
    }

    /**
     * Set only through setGetExperienceReward; showQuitDialog uses it to choose between the dialog
     * and the reload grant.
     */
    private boolean isGetExperienceReward;

    @Override
    public AdReward getAdReward() {
        AdvertTypeData typeData = advertDetails.getAdvertTypeData();
        // A valid task maps to rewardTwo and anything else to rewardOne, so the shown reward
        // follows the same check as auto countdown.
        return RewardUtils.toAdReward(RewardUtils.isValidTask(typeData) ? typeData.getRewardTwo() : typeData.getRewardOne());
    }

    // 上报附加参数：安装状态与是否有简单任务
    @Override
    public Map<String, Object> getReportExtraParams(boolean hasEasilyTask) {
        AdvertDistributeDetails details = landingPageDetails.getAdvertDetails();
        AppInstallTracker appInstallTracker = AppInstallTracker.create(getContext(), details.getAdId(), details.getLogId(), details.getPackageName());
        Map<String, Object> map = new HashMap<>();
        // A new tracker is built on each call from the ad id, log id and package name.
        // packageStatus is 3 when installed, 2 while installing and 1 otherwise, and hasEasilyTask
        // becomes 1 or 0.
        map.put("packageStatus", appInstallTracker.isInstalled() ? 3 : appInstallTracker.isInstalling() ? 2 : 1);
        map.put("hasEasilyTask", hasEasilyTask ? 1 : 0);
        return map;
    }

    @Override
    public GlobalQuitDialog showNotGetRewardDialog(boolean autoFinish) {
        GlobalQuitDialog dialog = super.showNotGetRewardDialog(autoFinish);

        // 满足条件时替换弹窗标题图片
        AdvertDistributeDetails details = landingPageDetails.getAdvertDetails();
        AdvertTypeData advertTypeData = details.getAdvertTypeData();
        // The title image is swapped only for advert type "3" with task type not 2, isExperience
        // not 1 and readNoReward not 1; if any check fails, the base dialog's title stays.
        if (TextUtils.equals(details.getAdvertType(), "3")
                && advertTypeData.getTaskType() != 2
                && advertTypeData.getIsExperience() != 1
                && advertTypeData.getReadNoReward() != 1
        ) {
            ImageLoader.getInstance().loadImage(getContext(), R.drawable.xlx_voice_quit_diloag_reward_title, dialog.titleImage);
        }

        return dialog;
    }

    @Override
    public void showQuitDialog() {
        // Before the experience reward, quitting shows the not-rewarded dialog; after it, a reload
        // grant is issued and no dialog appears.
        if (!isGetExperienceReward) {
            showNotGetRewardDialog(false);
        } else {
            ReloadScope.ReloadHolder.INSTANCE.grant();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // For a valid task, two tips alternate in the countdown view, countdown success first and
        // then the task tip; other ads get a single fixed task tip.
        if (RewardUtils.isValidTask(advertDetails.getAdvertTypeData())) {
            List<CharSequence> list = new ArrayList<>();
            RewardTipsConfig tipsConfig = landingPageDetails.getRewardTipsConfig();
            list.add(ViewUtils.buildRewardText(getContext(), (CharSequence) tipsConfig.getCountdownSuccessTips()));
            list.add(ViewUtils.buildRewardText(getContext(), (CharSequence) tipsConfig.getTaskTips()));
            tvCountDown.setTextList(list);
        } else {
            setLeftTextViewText(landingPageDetails.getRewardTipsConfig().getTaskTips());
        }
    }

    public void setGetExperienceReward(boolean getExperienceReward) {
        isGetExperienceReward = getExperienceReward;
        // Stops the alternating tips set up in initView, then fixes the left text on the success
        // tip.
        tvCountDown.stopSwitching();
        setLeftTextViewText(landingPageDetails.getRewardTipsConfig().getTaskSuccessTips());
    }
}
