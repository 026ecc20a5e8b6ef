package com.meltara.speech.voicereadsdk.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.GlobalQuitDialogConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.RewardTipsConfig;
import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;
import com.meltara.speech.voicereadsdk.dialog.GlobalQuitDialog;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.landing2.RewardVerifyNotifier;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.ReloadScope;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The top bar of the task pages: the reward tip on the left (with a count-down when the page
 * rewards browsing it, "extra_auto_count_down"), a mute switch for pages with sound
 * ("extra_has_sound_control") and the close button. Closing before the reward asks first
 * (the server's quit dialog), closing after it ends the advert.
 */
public class TopMarkFragment extends Fragment {

    public static final String EXTRA_LANDING_PAGE_DETAILS = "extra_landing_page_details";
    public static final String EXTRA_HAS_SOUND_CONTROL = "extra_has_sound_control";
    public static final String EXTRA_AUTO_COUNT_DOWN = "extra_auto_count_down";
    /** Result extras (applyIntent): whether the reward was got and the count-down left (ms). */
    public static final String EXTRA_IS_GET_REWARD = "extra_is_get_reward";
    public static final String EXTRA_COUNT_DOWN_LEFT = "extra_count_down_left";
    /** Seconds of browsing before the reward when the server sends none. */
    public static final int DEFAULT_COUNT_DOWN_SECOND = 15;

    public interface OnRewardGetListener {
        void onRewardGet();
    }

    public interface OnMediaControlListener {
        void onCheckedChanged(boolean isChecked);

        /** Pauses the page's media; true when something was playing. */
        boolean pauseMedia();

        void replayMedia();
    }

    public LandingPageDetails landingPageDetails;
    public AdvertDistributeDetails advertDetails;
    public boolean hasSoundControl;
    public boolean isAutoCountDown;
    public boolean isGetReward;
    public OnMediaControlListener onMediaControlListener;
    public OnRewardGetListener onRewardGetListener;
    public LifecycleCountDownTimer rewardCountDownTimer;
    public XlxVoiceVerticalTextSwitcher tvCountDown;
    public CheckBox cbMute;
    public View dividerClose;
    public View ivClose;
    public GlobalQuitDialog quitDialog;
    /** The open quit dialog is closed by itself once the reward arrives. */
    public boolean quitDialogAutoFinish;

    /**
     * The plain top bar in container id (a fragment already there is reused): it counts down to
     * the reward, without sound control.
     */
    public static TopMarkFragment obtainFragmentWithNormal(FragmentManager fm, int id, LandingPageDetails landingPageDetails) {
        Fragment fragment = fm.findFragmentById(id);
        if (fragment instanceof TopMarkFragment) {
            return (TopMarkFragment) fragment;
        }
        TopMarkFragment topMarkFragment = new TopMarkFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LANDING_PAGE_DETAILS, landingPageDetails);
        bundle.putBoolean(EXTRA_AUTO_COUNT_DOWN, true);
        topMarkFragment.setArguments(bundle);
        fm.beginTransaction().add(id, topMarkFragment).commitNowAllowingStateLoss();
        return topMarkFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        landingPageDetails = args.getParcelable(EXTRA_LANDING_PAGE_DETAILS);
        advertDetails = landingPageDetails.getAdvertDetails();
        hasSoundControl = args.getBoolean(EXTRA_HAS_SOUND_CONTROL, false);
        isAutoCountDown = args.getBoolean(EXTRA_AUTO_COUNT_DOWN, false);
        if (savedInstanceState != null) {
            isGetReward = savedInstanceState.getBoolean(EXTRA_IS_GET_REWARD, false);
        }
        // a page opened by another page of the advert takes over that page's reward (applyIntent)
        isGetReward = isGetReward || getActivity().getIntent().getBooleanExtra(EXTRA_IS_GET_REWARD, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xlx_voice_fragment_top_mark, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        if (isGetReward) {
            showRewardGot();
        } else if (isAutoCountDown) {
            startRewardCountDownTimer();
        }
    }

    public void initView(View view) {
        tvCountDown = view.findViewById(R.id.xlx_voice_tv_count_down);
        cbMute = view.findViewById(R.id.xlx_voice_cb_mute);
        dividerClose = view.findViewById(R.id.xlx_voice_divider_close);
        ivClose = view.findViewById(R.id.xlx_voice_iv_close);
        cbMute.setVisibility(hasSoundControl ? View.VISIBLE : View.GONE);
        dividerClose.setVisibility(hasSoundControl ? View.VISIBLE : View.GONE);
        cbMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onMediaControlListener != null) {
                    onMediaControlListener.onCheckedChanged(isChecked);
                }
            }
        });
        ivClose.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                closeAd();
            }
        });
        // Without a count-down the close button is there at once.
        ivClose.setVisibility(isAutoCountDown && !isGetReward ? View.GONE : View.VISIBLE);
        RewardTipsConfig tipsConfig = landingPageDetails.getRewardTipsConfig();
        if (tipsConfig != null && !TextUtils.isEmpty(tipsConfig.getTaskTips())) {
            setLeftTextViewText(tipsConfig.getTaskTips());
        }
    }

    public int getCountDownSecond() {
        RewardTipsConfig tipsConfig = landingPageDetails.getRewardTipsConfig();
        int second = tipsConfig == null ? 0 : tipsConfig.getCountdownSecond();
        return second > 0 ? second : DEFAULT_COUNT_DOWN_SECOND;
    }

    /**
     * Counts down to the reward, the tip showing the seconds left ("${duration}" of the
     * count-down tip); at the end the reward is got.
     */
    public void startRewardCountDownTimer() {
        if (rewardCountDownTimer != null) {
            rewardCountDownTimer.cancel();
        }
        rewardCountDownTimer = new LifecycleCountDownTimer(getLifecycle(), getCountDownSecond() * 1000L) {
            @Override
            public void onTick(String secondsLeft) {
                RewardTipsConfig tipsConfig = landingPageDetails.getRewardTipsConfig();
                String tips = tipsConfig == null || TextUtils.isEmpty(tipsConfig.getCountdownTips())
                        ? "${duration}秒后可领取奖励" : tipsConfig.getCountdownTips();
                tvCountDown.setSingleText(ViewUtils.buildRewardText(getContext(), tips.replace("${duration}", secondsLeft)));
            }

            @Override
            public void onFinish() {
                onRewardCountDownFinish();
            }
        };
        rewardCountDownTimer.startTimer();
    }

    public void onRewardCountDownFinish() {
        isGetReward = true;
        // the reward the tip announces ("奖励已到账") reaches the host app
        RewardVerifyNotifier.notifyRewardVerify(advertDetails);
        EventTracker.trackEvent("landing_count_down_finish", landingPageDetails);
        showRewardGot();
        if (quitDialog != null && quitDialog.isShowing() && quitDialogAutoFinish) {
            quitDialog.dismiss();
        }
        if (onRewardGetListener != null) {
            onRewardGetListener.onRewardGet();
        }
    }

    /** The tip after the reward and the close button. */
    public void showRewardGot() {
        RewardTipsConfig tipsConfig = landingPageDetails.getRewardTipsConfig();
        if (tipsConfig != null && !TextUtils.isEmpty(tipsConfig.getCountdownSuccessTips())) {
            setLeftTextViewText(tipsConfig.getCountdownSuccessTips());
        }
        ensureCloseVisible();
    }

    public void ensureCloseVisible() {
        if (ivClose != null) {
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftTextViewText(String text) {
        if (tvCountDown != null) {
            tvCountDown.setSingleText(ViewUtils.buildRewardText(getContext(), text == null ? "" : text));
        }
    }

    /**
     * The close button: with the reward got, or when the page shows no quit dialog, the advert
     * ends; otherwise the quit dialog asks first.
     */
    public void closeAd() {
        EventTracker.trackEvent("landing_close_click", landingPageDetails, getReportExtraParams(false));
        if (isGetReward || landingPageDetails.getPageQuitDialogIsShow() != 1) {
            ReloadScope.ReloadHolder.INSTANCE.close();
        } else {
            showQuitDialog();
        }
    }

    public void showQuitDialog() {
        showNotGetRewardDialog(true);
    }

    /**
     * The quit dialog before the reward: going on resumes the page's media, giving up ends the
     * advert. With autoFinish the dialog closes by itself when the reward arrives meanwhile.
     */
    public GlobalQuitDialog showNotGetRewardDialog(boolean autoFinish) {
        GlobalQuitDialog dialog = new GlobalQuitDialog(getContext());
        GlobalQuitDialogConfig config = landingPageDetails.getAdvertTypeConfig() == null ? null
                : landingPageDetails.getAdvertTypeConfig().getQuitDialogConfig();
        if (config == null && advertDetails.getReadPackageConfig() != null) {
            config = advertDetails.getReadPackageConfig().getQuitDialogConfig();
        }
        if (config != null) {
            dialog.bindConfig(config, getAdReward());
        }
        final boolean paused = onMediaControlListener != null && onMediaControlListener.pauseMedia();
        dialog.confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                EventTracker.trackEvent("landing_quit_dialog_continue", landingPageDetails);
                if (paused && onMediaControlListener != null) {
                    onMediaControlListener.replayMedia();
                }
            }
        };
        quitDialog = dialog;
        quitDialogAutoFinish = autoFinish;
        dialog.show();
        EventTracker.trackEvent("landing_quit_dialog_view", landingPageDetails);
        return dialog;
    }

    /** The reward of the page: the advert's first reward. */
    public AdReward getAdReward() {
        return RewardUtils.getAdReward(advertDetails);
    }

    /** Extra fields of the close report. */
    public Map<String, Object> getReportExtraParams(boolean hasEasilyTask) {
        Map<String, Object> map = new HashMap<>();
        map.put("hasEasilyTask", hasEasilyTask ? 1 : 0);
        return map;
    }

    /** Puts the bar's state into a result for the page that opened this one. */
    public void applyIntent(Intent intent) {
        intent.putExtra(EXTRA_IS_GET_REWARD, isGetReward);
        if (rewardCountDownTimer != null && !isGetReward) {
            intent.putExtra(EXTRA_COUNT_DOWN_LEFT, rewardCountDownTimer.remainingMillis);
        }
    }

    /**
     * Media mode (no auto count-down): the count-down follows the page's media, played for millis
     * so far; when it reaches the count-down the reward is got (once).
     */
    public void setMediaPlayPassMillis(long millis) {
        if (isGetReward || isAutoCountDown || tvCountDown == null) {
            return;
        }
        long left = getCountDownSecond() * 1000L - millis;
        if (left <= 0) {
            onRewardCountDownFinish();
            return;
        }
        RewardTipsConfig tipsConfig = landingPageDetails.getRewardTipsConfig();
        String tips = tipsConfig == null || TextUtils.isEmpty(tipsConfig.getCountdownTips())
                ? "${duration}秒后可领取奖励" : tipsConfig.getCountdownTips();
        tvCountDown.setSingleText(ViewUtils.buildRewardText(getContext(), tips.replace("${duration}", StringUtils.millisToSecondsCeil(left))));
    }

    /** The page's media failed: the user may leave at once. */
    public void showCloseButton() {
        ensureCloseVisible();
    }

    public void setOnRewardGetListener(OnRewardGetListener onRewardGetListener) {
        this.onRewardGetListener = onRewardGetListener;
    }

    public void setOnMediaControlListener(OnMediaControlListener onMediaControlListener) {
        this.onMediaControlListener = onMediaControlListener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_IS_GET_REWARD, isGetReward);
    }
}
