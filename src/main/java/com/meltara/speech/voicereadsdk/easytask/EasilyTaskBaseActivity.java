/*
 * Base screen for a single easy-task offer. onCreate reads the landing details and task response
 * from the intent, takes the first task entry and its reward, and builds an EasilyTaskPerformer
 * that reports back through the PerformerCallback methods here. A confirm click hands control to
 * the performer, which then drives the button through download progress, download finished,
 * continue and countdown states. On completion a follow-up task request goes to
 * EasilyTaskCallback, which either opens the task list screen or calls showRewardDialog.
 * Subclasses supply the layout and task type, and the layout must contain every view id that
 * initViews looks up.
 */
package com.meltara.speech.voicereadsdk.easytask;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.anim.GestureAnimator;
import com.meltara.speech.voicereadsdk.api2.ApiHolder;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskData;
import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskResp;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.landing2.PerformerContext;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.progress.ProgressBackground;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.ui.activity.easily.performer.EasilyTaskPerformer;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.ReloadHolder;
import com.meltara.speech.voicereadsdk.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;

public abstract class EasilyTaskBaseActivity extends BaseActivity2 implements EasilyTaskPerformer.PerformerCallback {

    public LandingPageDetails landingPageDetails;
    public EasilyTaskResp taskResp;
    public EasilyTaskData taskData;
    public AdReward reward;

    public XlxVoiceVerticalTextSwitcher confirmSwitcher;
    public TextView receivedRewardView;
    public TextView tipView;
    /**
     * Built once in onCreate with the task type and the fixed source "advert", and sent with the
     * page-view, exit and completion events.
     */
    public HashMap<String, Object> trackParams;
    public View gestureView;

    public AdvertDistributeDetails advertDetails;
    public EasilyTaskPerformer performer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        Intent intent = getIntent();

        // onCreate assumes both extras are present, and it uses only the first entry of the task
        // list.
        landingPageDetails = intent.getParcelableExtra("extra_landing_page_details");
        advertDetails = landingPageDetails.getAdvertDetails();
        taskResp = intent.getParcelableExtra("extra_easily_data");
        taskData = taskResp.getEasyTaskData().get(0);
        reward = TaskRewardUtils.getReward(taskData);

        // The flag is true only when enableMiuiExperiment equals 1; any other value turns it off.
        PerformerContext performerContext = new PerformerContext(this, taskResp.getPageConfig().getEnableMiuiExperiment() == 1);
        performer = new EasilyTaskPerformer(this, performerContext, advertDetails);
        performer.setTaskData(taskData);
        // Set after construction, so later performer events reach this activity's callback
        // methods.
        performer.listener = this;

        trackParams = new HashMap<>();
        trackParams.put("easyTaskType", getTaskType());
        trackParams.put("easyTaskFrom", "advert");
        initViews();
        // Runs only on a fresh start, not on recreation, so the log-id submission and the
        // page-view event are not repeated after a restore.
        if (savedInstanceState == null) {
            PlayerSupport.execute(ApiHolder.InstanceHolder.instance.submitLogIds(Arrays.asList(new String[]{taskData.getLogId()}), getTaskType(), "advert"));
            EventReporter.reportEventWithData("easily_task_page_view", trackParams);
        }
    }

    public abstract int getTaskType();

    public abstract int getLayoutId();

    public void initViews() {
        gestureView = findViewById(R.id.xlx_voice_iv_gesture);
        GestureAnimator.start(gestureView);
        tipView = findViewById(R.id.xlx_voice_tv_tip2);
        confirmSwitcher = findViewById(R.id.xlx_voice_tv_confirm);
        TextView adNameView = findViewById(R.id.xlx_voice_tv_ad_name);
        ImageView adIconView = findViewById(R.id.xlx_voice_iv_ad_icon);
        TextView tvRewardCount = findViewById(R.id.xlx_voice_tv_reward_count);
        TextView tvRewardName = findViewById(R.id.xlx_voice_tv_reward_name);

        // Uploads which task and type was chosen, then asks the performer to run action 0. Later
        // progress comes back through the callback methods.
        confirmSwitcher.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                String logId = taskData.getLogId();
                int easyTaskType = getTaskType();
                String easyTaskFrom = "advert";
                PlayerSupport.execute(ApiHolder.InstanceHolder.instance.uploadEasyTaskFrom(logId, easyTaskType, easyTaskFrom));
                performer.performAction(0);
            }
        });

        // Reports the exit and reloads through ReloadHolder. It does not finish this activity
        // itself.
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                EventReporter.reportEventWithData("easily_task_exit_click", trackParams);
                ReloadHolder.InstanceHolder.helper.reloadExperience();
            }
        });

        // 指引
        tipView.setText(Html.fromHtml(taskData.getEasyTaskConfig().getOverTaskButtonText()));
        String iconUrl = taskData.getIconUrl();
        ImageLoader.getInstance().loadImage(this, iconUrl, adIconView);
        adNameView.setText(taskData.getAdName());
        tvRewardCount.setText("+" + reward.getFormatRewardCount());
        tvRewardName.setText(reward.getRewardName());
        findViewById(R.id.xlx_voice_layout_container).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        // The switcher cycles through these texts until a callback sets a single text.
        // showDownloadFinished starts the cycling again.
        confirmSwitcher.setTextList(taskData.getEasyTaskConfig().getTaskButtonText());
        TextView title = findViewById(R.id.xlx_voice_tv_title);
        title.setText(taskResp.getPageConfig().getPageTips());

        receivedRewardView = findViewById(R.id.xlx_voice_tv_received_reward);
        // Only advert type "15" shows the total-reward line and the received-reward text. Other
        // types keep the layout defaults.
        boolean isIncentiveAdvert = TextUtils.equals(taskData.getAdvertType(), "15");
        if (isIncentiveAdvert) {
            findViewById(R.id.xlx_voice_tv_total_reward).setVisibility(View.VISIBLE);
            refreshReceivedReward();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The performer's result handler sees results first. When it reports a result as consumed,
        // the superclass is skipped.
        if (performer.resultHandler != null && performer.resultHandler.handleResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showDownloadProgress(int schedule) {
        // Hides the gesture hint while downloading. For schedule 42 the button reads "42% …", and
        // the progress background is drawn with a fixed orange color and a line width and radius
        // taken from dimension resources.
        gestureView.setVisibility(View.GONE);
        confirmSwitcher.setSingleText(schedule + "% 极速下载中…");
        int color = Color.parseColor("#EC9200");
        int line = getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_4);
        int radius = getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_7);
        ProgressBackground.show(confirmSwitcher, schedule, color, line, radius);
    }

    @Override
    public void showContinueButton() {
        confirmSwitcher.setSingleText("继续领奖");
    }

    @Override
    public void showCountdown(int duration) {
        String taskButtonTextDoing = taskData.getEasyTaskConfig().getTaskButtonTextDoing();
        // Replaces every ${duration} in the HTML template. For example, duration 15 turns "Wait
        // ${duration}s" into "Wait 15s".
        confirmSwitcher.setSingleText(Html.fromHtml(taskButtonTextDoing.replace("${duration}", String.valueOf(duration))));
        // 抖动一下
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                confirmSwitcher, "translationX",
                0, 10);
        // The values swing between -10 and 10 px through two sine cycles within 1000 ms and end
        // back at 0, which produces a shake.
        animator.setInterpolator(new CycleInterpolator(2));
        animator.setDuration(1000);
        animator.start();
        refreshReceivedReward();
    }

    /**
     * Does nothing unless the advert type is "15". The line is visible only when hasGetTam is a
     * positive number, but its text is set in either case, with ${rewardName} replaced by the
     * reward info converted from rewardHasGet.
     */
    public final void refreshReceivedReward() {
        if (TextUtils.equals(taskData.getAdvertType(), "15")) {
            String hasGetTam = taskData.getAdvertTypeData().getHasGetTam();
            receivedRewardView.setVisibility(StringUtils.isPositiveNumber(hasGetTam) ? View.VISIBLE : View.GONE);
            AdReward adReward = RewardUtils.toAdReward(taskData.getAdvertTypeData().getRewardHasGet());
            receivedRewardView.setText(taskData.getEasyTaskConfig().getHasGetRewardText().replace("${rewardName}", adReward.getRewardInfo()));
        }
    }

    @Override
    public void showDownloadFinished() {
        // Undoes showDownloadProgress: restores the hint, clears the progress background and
        // restarts the text cycling.
        gestureView.setVisibility(View.VISIBLE);
        ProgressBackground.clear(confirmSwitcher);
        confirmSwitcher.startSwitch();
    }

    @Override
    public void onTaskCompleted() {
        // Shows loading before the request for a follow-up task list of type 3 for the current ad
        // slot's user. EasilyTaskCallback dismisses the loading on both success and error.
        EventReporter.reportEasyTask(taskData, "easily_task_reward_completed", trackParams);

        Object current = SdkContext.current;
        AdSlot adSlot = SdkContext.Holder.context.getAdSlot();
        showLoading();
        ApiHolder.InstanceHolder.instance.getEasilyTask(3, adSlot.getUserId(), adSlot.getExtra())
                .enqueue(new EasilyTaskCallback(this));
    }

    /**
     * Type "15" reloads at once. Other types show the success dialog, which closes itself after
     * 3000 ms, and its dismiss listener then reloads. The method is static so the callback can
     * call it with the activity it holds.
     */
    static public void showRewardDialog(EasilyTaskBaseActivity activity) {
        if (TextUtils.equals(activity.taskData.getAdvertType(), "15")) {
            ReloadHolder.InstanceHolder.helper.reloadExperience();
        } else {
            EasilyTaskSuccessDialog easilyTaskSuccessDialog = new EasilyTaskSuccessDialog(activity, activity.reward);
            easilyTaskSuccessDialog.setOnDismissListener(new ExitOnDismissListener(activity));
            easilyTaskSuccessDialog.showAutoDismiss();
        }
    }

}
