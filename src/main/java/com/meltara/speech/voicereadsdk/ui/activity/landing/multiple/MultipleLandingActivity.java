/*
 * Shows the download-and-try task page and keeps it in step with the shared task state of the base
 * class. onCreate builds the views, binds the app card, and hooks the install tracker up to both a
 * progress presenter and a status listener. Every tracker event, resume or try result ends in
 * refreshAnswerState. That method derives the step from rewardReceived and the install state, then
 * updates the step guide, the tip, the button text and the reward texts. A tap on the download
 * button or on the step tips runs onActionClick, which either starts a download or opens the
 * installed app through the base class's startExperience.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.anim.GestureAnimator;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertTypeData;
import com.meltara.speech.voicereadsdk.bean.resp.landing.PageConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.PageContent;
import com.meltara.speech.voicereadsdk.dialog.ErrorDialog;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskHelper;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.landing.HeroViewModel;
import com.meltara.speech.voicereadsdk.landing.LandingStepController;
import com.meltara.speech.voicereadsdk.landing.LandingTipController;
import com.meltara.speech.voicereadsdk.landing.MotionLayoutHelper;
import com.meltara.speech.voicereadsdk.landing.ResetStepTask;
import com.meltara.speech.voicereadsdk.landing.StepTransitionListener;
import com.meltara.speech.voicereadsdk.landing2.DownloadProgressPresenter;
import com.meltara.speech.voicereadsdk.landing2.MainHandler;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.ui.fragment.MultipleAdvertTopMarkFragment;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.DownloadStarter;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.util.Collections;

/**
 * The download/experience landing: the app card, the three-step guide (download and install,
 * open and try, get the reward; LandingStepController), the download button with its progress
 * (DownloadProgressPresenter) and the top bar. A tap on the button or on the step tip does the
 * current step: download (DownloadStarter: installs when done), or open the app to try it.
 */
public class MultipleLandingActivity extends MultipleLandingBaseActivity {

    /**
     * Step values passed to the step and tip controllers, as derived by computeStep.
     */
    public static final int STEP_DOWNLOAD = 0;
    public static final int STEP_EXPERIENCE = 1;
    public static final int STEP_REWARDED = 2;

    public HeroViewModel views;
    public LandingStepController stepController;
    public LandingTipController tipController;
    public MultipleAdvertTopMarkFragment topMarkFragment;
    public EasilyTaskHelper taskHelper;
    public DownloadProgressPresenter progressPresenter;
    public Dialog tipDialog;
    public StepTransitionListener transitionListener;

    /**
     * Forwards install tracker events to this page. Both the button event and the state-change
     * event re-run the whole refreshAnswerState rather than patching a single view.
     */
    public final AppInstallTracker.DownloadStatusListener statusListener = new AppInstallTracker.DownloadStatusListener() {
        @Override
        public void updateDownloadButton() {
            refreshAnswerState();
        }

        @Override
        public void setProgress(int progress) {
            // The layout may have no progress view, so progress updates are dropped in that case.
            if (views.progressView != null) {
                views.progressView.setProgress(progress);
            }
        }

        // Message texts from the tracker are ignored on this page.
        @Override
        public void onMessageText(String message) {
        }

        @Override
        public void onStateChanged() {
            refreshAnswerState();
        }
    };

    public int getLayoutId() {
        return R.layout.xlx_voice_activity_multiple_landing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it reads pageDetails and adDetail and creates
        // installTracker, all of which are used below.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        views = new HeroViewModel(this);
        taskHelper = new EasilyTaskHelper(this, pageDetails);
        topMarkFragment = MultipleAdvertTopMarkFragment.findOrAddFragment(getSupportFragmentManager(), R.id.xlx_voice_container_top, pageDetails);
        stepController = new LandingStepController(this, views);
        tipController = new LandingTipController(this);
        tipController.tipView = findViewById(R.id.xlx_voice_tv_tip1);
        PageConfig pageConfig = pageDetails.getAdvertTypeConfig().getPageConfig();
        tipController.tipContent = pageConfig.getPageTips();
        if (tipController.tipView != null) {
            // Html.fromHtml is given an empty string when the page has no tips, so a null is never
            // passed to it.
            tipController.tipView.setText(Html.fromHtml(pageConfig.getPageTips() == null ? "" : pageConfig.getPageTips()));
        }
        bindAppCard();
        progressPresenter = new DownloadProgressPresenter(views.downloadButton, pageConfig);
        progressPresenter.startColor = Color.parseColor("#FF9B00");
        progressPresenter.endColor = Color.parseColor("#FF5E00");
        // The presenter and the status listener are added here and removed again in onDestroyed.
        // Without that removal, the tracker would keep calling into a destroyed page.
        installTracker.addListener(progressPresenter);
        installTracker.addListener(statusListener);
        ClickListener actionListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onActionClick();
            }
        };
        // The button and the step tips share one listener, so a tap on either one does the same
        // current step.
        views.downloadButton.setOnClickListener(actionListener);
        views.stepTipsLayout.setOnClickListener(actionListener);
        GestureAnimator.start(views.gestureImage);
        // The motion layout only exists in some layouts. Its transition listener is set only when
        // the layout is present.
        if (views.motionLayout != null) {
            MotionLayoutHelper.applyLayout(views.motionLayout, this);
            transitionListener = new StepTransitionListener(this);
            views.motionLayout.setTransitionListener(transitionListener);
        }
        // Runs once after every view and controller exists, so the first screen already shows the
        // right step and button text.
        refreshAnswerState();
    }

    /** The app card: icon, name, tags and introduction of the page content. */
    public void bindAppCard() {
        PageContent content = pageDetails.getAdvertTypeConfig().getPageContent();
        // Each card field falls back to the advert details when the page content is null or that
        // field is empty. For example, an empty appIcon loads adDetail's icon URL instead.
        String icon = content == null || TextUtils.isEmpty(content.getAppIcon()) ? adDetail.getIconUrl() : content.getAppIcon();
        ImageLoader.getInstance().loadImage(this, icon, views.iconImage);
        views.appNameText.setText(content == null || TextUtils.isEmpty(content.getAppName()) ? adDetail.getAdName() : content.getAppName());
        views.appIntroduceText.setText(content == null ? "" : Html.fromHtml(content.getAdIntroduce() == null ? "" : content.getAdIntroduce()));
        views.titleText.setText(adDetail.getAdNameSuffix());
        if (content != null && content.getAdTags() != null) {
            // Clearing the tag layout first means that binding again does not duplicate the tags.
            views.tagLayout.removeAllViews();
            for (PageContent.AdTagDTO tag : content.getAdTags()) {
                // The tag view is inflated with the tag layout as parent but not attached, so it
                // gets that parent's layout params. It is then added explicitly.
                TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.xlx_voice_item_landing_tag, views.tagLayout, false);
                tagView.setText(tag.getText());
                views.tagLayout.addView(tagView);
            }
        }
    }

    /** The reward of this page: the second reward for a valid task, else the first. */
    public AdReward getTaskParam() {
        AdvertTypeData typeData = adDetail.getAdvertTypeData();
        return RewardUtils.toAdReward(RewardUtils.isValidTask(typeData) ? typeData.getRewardTwo() : typeData.getRewardOne());
    }

    public void updateRewardViews() {
        AdReward reward = getTaskParam();
        // The count is shown with a leading plus, for example "+" followed by the formatted count.
        views.rewardCountText.setText("+" + reward.getFormatRewardCount());
        views.rewardNameText.setText(reward.getRewardName());
        TextView pending = findViewById(R.id.xlx_voice_tv_pending);
        if (pending != null) {
            pending.setText(rewardReceived ? "已领取" : "待领取");
        }
    }

    public int computeStep() {
        // A received reward outranks the install state, so an installed app still gives
        // STEP_REWARDED once rewarded.
        if (rewardReceived) {
            return STEP_REWARDED;
        }
        return installTracker.isInstalled() ? STEP_EXPERIENCE : STEP_DOWNLOAD;
    }

    /** Does the current step: download / install, or open the app to try it. */
    public void onActionClick() {
        // After the reward, a tap only shows a toast and does nothing else.
        if (rewardReceived) {
            ToastUtils.showToast("奖励已领取", false);
            return;
        }
        tipController.hideTip();
        // If installed, the base class opens the app and starts counting seconds. Otherwise
        // DownloadStarter is called with the tracker and the event name.
        if (installTracker.isInstalled()) {
            startExperience();
        } else {
            DownloadStarter.start(this, installTracker, pageDetails, "landing_download_click");
        }
    }

    @Override
    public void refreshAnswerState() {
        // Calls can arrive before this onCreate has built the views, for example from the base
        // class or from listeners. These are skipped.
        if (views == null) {
            return;
        }
        int step = computeStep();
        stepController.updateStep(step);
        tipController.onStepChanged(step);
        // While a download is running, the button text is not replaced.
        if (!installTracker.isDownloading()) {
            String buttonText;
            // The checks run in this order of priority: rewarded, trying (answerStep 3),
            // installed, download finished, then the page's own download text or a default. For
            // example, answerStep 3 with the app installed gives the "trying" text, not the
            // open-app text.
            if (step == STEP_REWARDED) {
                buttonText = "奖励已领取";
            } else if (answerStep == 3) {
                buttonText = "体验中，返回即可领取奖励";
            } else if (step == STEP_EXPERIENCE) {
                buttonText = "打开应用 体验领奖励";
            } else if (installTracker.isDownloadCompleted()) {
                buttonText = "立即安装";
            } else {
                PageContent content = pageDetails.getAdvertTypeConfig().getPageContent();
                buttonText = content == null || TextUtils.isEmpty(content.getAppButton()) ? "立即下载" : content.getAppButton();
            }
            views.downloadButton.setTextList(Collections.singletonList(buttonText));
        }
        updateRewardViews();
    }

    @Override
    public void onExperienceTick(int seconds) {
        // The guard on needSecond above zero prevents division by zero. The result is clamped at
        // 100. For example, with needSecond 30, 12 seconds gives 40, and 45 seconds gives 150,
        // which is clamped to 100.
        if (views != null && needSecond > 0 && views.progressView != null) {
            views.progressView.setProgress(Math.min(100, seconds * 100 / needSecond));
        }
    }

    /**
     * The try did not count: a dialog says how many seconds are missing (the page's
     * "in progress" text) and lets the user try again.
     */
    @Override
    public void showExperienceFailed(ExperienceCheckResult model) {
        // This method does not call super. The step reset is posted to the main handler instead,
        // so it runs after the current work finishes.
        MainHandler.handler.post(new ResetStepTask(this));
        // An earlier dialog still showing is dismissed, so only one dialog is visible at a time.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        ErrorDialog dialog = new ErrorDialog(this);
        if (dialog.titleText != null) {
            dialog.titleText.setText("还差一点点");
        }
        if (dialog.contentText != null) {
            String inProgress = pageDetails.getAdvertTypeConfig().getPageConfig().getOverTaskButtonTextInProgress();
            // When a check result exists and the page text is set, ${duration} is replaced by the
            // missing seconds. For example, needSecond 20 puts "20" in its place. Otherwise a
            // fixed default text is shown.
            dialog.contentText.setText(model == null || TextUtils.isEmpty(inProgress) ? "体验检测未通过，请再体验一会儿"
                    : Html.fromHtml(inProgress.replace("${duration}", String.valueOf(model.getNeedSecond()))));
        }
        if (dialog.confirmButton != null) {
            dialog.confirmButton.setText("继续体验");
        }
        if (dialog.cancelButton != null) {
            dialog.cancelButton.setText("稍后再说");
        }
        // Continuing closes the dialog and opens the app again, which restarts the count from zero
        // in startExperience.
        dialog.confirmListener = new ErrorDialog.ActionListener() {
            @Override
            public void onAction(ErrorDialog d) {
                d.dismiss();
                startExperience();
            }
        };
        tipDialog = dialog;
        dialog.show();
    }

    @Override
    public void onDestroyed() {
        // Removes the same two listeners added in onCreate, and stops the tip controller's timer.
        super.onDestroyed();
        installTracker.removeListener(progressPresenter);
        installTracker.removeListener(statusListener);
        tipController.cancelTimer();
    }
}
