/*
 * Hosts a read plan. It has a header with the advert and the plan's total reward, a top fragment
 * that tracks reads and the reward, and a list fragment that runs the reads. The start button
 * either opens the new-user tips or marks the task as started and calls startTask on the list.
 * setTaskStarted keeps taskStarted, the start button and the gesture hint in step, and the flag
 * survives recreation. The list listener refreshes the top fragment after each article and calls
 * onAllPlansRead at the end. A swipe-up handler is attached only when the config has a swipe-up
 * guide.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.anim.GestureAnimator;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.dialog.RewardDialog2;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.landing2.SwipeUpTouchListener;
import com.meltara.speech.voicereadsdk.readpaper.listener.NewUserTipsClickListener;
import com.meltara.speech.voicereadsdk.readpaper.listener.PaperListIntentInterceptor;
import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.ui.fragment.ReadPaperListFragment;
import com.meltara.speech.voicereadsdk.ui.fragment.ReadPaperTopMarkFragment;
import com.meltara.speech.voicereadsdk.util.ClickListener;

/**
 * The read plan of a read-paper advert (advert type 15, isReadPlan 1): read N articles, each
 * rewarded. The header shows the advert and the total reward; the start button (with the new-user
 * tips first for new users) starts the list (ReadPaperListFragment, taskLauncher), which does the
 * reading. Opened from an easy task ("extra_from_easily", request 4742) it comes back with OK
 * once every article is read.
 */
public class SpeechVoiceReadPaperListActivity extends BaseActivity2 {

    public LandingPageDetails advertDetail;
    public AdvertDistributeDetails advertResult;
    /**
     * Changes the ending to a plain OK result with no reward dialog, and lets the back key work.
     */
    public boolean fromEasily;
    public boolean taskStarted;
    public MotionLayout slideView;
    public ReadPaperListFragment taskLauncher;
    public ReadPaperTopMarkFragment taskRecorder;
    public View startButton;

    /**
     * Hides the start button and the gesture hint once the task has started, and shows them
     * otherwise. The null checks cover a call before startButton is found or a layout without the
     * gesture view.
     */
    public static void setTaskStarted(SpeechVoiceReadPaperListActivity activity, boolean started) {
        activity.taskStarted = started;
        if (activity.startButton != null) {
            activity.startButton.setVisibility(started ? View.GONE : View.VISIBLE);
        }
        View gesture = activity.findViewById(R.id.xlx_voice_iv_gesture);
        if (gesture != null) {
            gesture.setVisibility(started ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_read_paper_list);
        advertDetail = getIntent().getParcelableExtra("extra_landing_page_details");
        advertResult = advertDetail.getAdvertDetails();
        fromEasily = getIntent().getBooleanExtra(ReadPaperListFragment.EXTRA_FROM_EASILY, false);
        // The page view is reported once, not again when the page is restored.
        if (savedInstanceState == null) {
            EventReporter.reportLandingPageView(advertResult);
        }
        slideView = findViewById(R.id.xlx_voice_slide_view);
        taskRecorder = ReadPaperTopMarkFragment.findOrAddFragment(getSupportFragmentManager(), R.id.xlx_voice_container_top, advertDetail);
        taskLauncher = ReadPaperListFragment.findOrAddFragment(getSupportFragmentManager(),
                (ViewGroup) findViewById(R.id.xlx_voice_task_container), advertDetail, fromEasily);
        taskLauncher.setOnReadPaperListener(new ReadPaperListFragment.ReadPaperListener() {
            @Override
            public void onAllTaskComplete() {
                onAllPlansRead();
            }

            @Override
            public void onTaskSuccess() {
                // Each finished article refreshes the top fragment's text for the reads left.
                taskRecorder.changeLeftReadPlanText();
            }
        });
        bindHeader();
        startButton = findViewById(R.id.xlx_voice_tv_confirm);
        ReadPlanData readPlanData = advertDetail.getAdvertTypeConfig().getReadPlanData();
        // The tips appear only when the server marks the user new (isNew 1) and the plan has a
        // tips image. For example, isNew 1 with an empty image still starts directly.
        boolean newUser = advertResult.getAdvertTypeData().getIsNew() == 1
                && readPlanData != null && !TextUtils.isEmpty(readPlanData.getNewUserTipsImg());
        if (newUser) {
            startButton.setOnClickListener(new NewUserTipsClickListener(this));
        } else {
            startButton.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    setTaskStarted(SpeechVoiceReadPaperListActivity.this, true);
                    // The top fragment learns the task has started before the list begins it.
                    taskRecorder.setStaredTask(true);
                    taskLauncher.startTask();
                }
            });
        }
        GestureAnimator.start(findViewById(R.id.xlx_voice_iv_gesture));
        // Runs after startButton is bound, so a restored true flag hides it. On a fresh start the
        // flag is false and both views show.
        setTaskStarted(this, savedInstanceState != null && savedInstanceState.getBoolean("state_task_started", false));
        if (advertDetail.getAdvertTypeConfig().getSwipeUpGuideConfig() != null) {
            // Attached only when a swipe-up guide is configured. The interceptor is built on this
            // page.
            SwipeUpTouchListener.attach(this, advertDetail, new PaperListIntentInterceptor(this));
        }
    }

    public void bindHeader() {
        ImageLoader.getInstance().loadImage(this, advertResult.getIconUrl(), (ImageView) findViewById(R.id.xlx_voice_iv_icon));
        ((TextView) findViewById(R.id.xlx_voice_tv_ad_name)).setText(advertResult.getAdName());
        ReadPlanData readPlanData = advertDetail.getAdvertTypeConfig().getReadPlanData();
        // Without a read plan, null is passed to toAdReward for the total reward.
        AdReward total = RewardUtils.toAdReward(readPlanData == null ? null : readPlanData.getCountReward());
        ((TextView) findViewById(R.id.xlx_voice_tv_reward_count)).setText("+" + total.getFormatRewardCount());
        ((TextView) findViewById(R.id.xlx_voice_tv_reward_name)).setText(total.getRewardName());
        // Page tips win over the name suffix, and a missing page config counts as no tips.
        String tips = advertDetail.getAdvertTypeConfig().getPageConfig() == null ? null
                : advertDetail.getAdvertTypeConfig().getPageConfig().getPageTips();
        ((TextView) findViewById(R.id.xlx_voice_tv_title)).setText(Html.fromHtml(String.valueOf(
                TextUtils.isEmpty(tips) ? advertResult.getAdNameSuffix() : tips)));
    }

    /**
     * Every article is read (each reward was notified by the list): from an easy task the page
     * goes back with OK; otherwise the reward dialog counts down and ends the advert.
     */
    public void onAllPlansRead() {
        // From an easy task no reward UI is shown here, and the caller simply gets RESULT_OK.
        if (fromEasily) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        // The top fragment is marked rewarded and updated before the dialog appears over it.
        taskRecorder.isGetReward = true;
        taskRecorder.showRewardGot();
        RewardDialog2 dialog = new RewardDialog2(this);
        dialog.show();
        dialog.startCountdown(3);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state_task_started", taskStarted);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键: the top bar's close button ends the page
        if (fromEasily) {
            // Only an easy-task launch lets back finish the page. No result is set on this path,
            // so the caller gets RESULT_CANCELED.
            super.onBackPressed();
        }
    }
}
