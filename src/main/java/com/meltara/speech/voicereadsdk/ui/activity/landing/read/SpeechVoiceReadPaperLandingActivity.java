/*
 * Runs a single read task. It shows the advert header and reward, starts a read from the confirm
 * button and checks the read when the user comes back. startRead sets readStarted and asks the
 * server for a read start, and the callback handles the reply. Every later onResume calls
 * checkRead quietly until rewardDialogShown is set, while the read-count view calls it with manual
 * set to true. checking blocks overlapping checks. In this class only checkRead sets it, through
 * setChecking, which is public for outside code. readStarted and rewardDialogShown are saved and
 * restored with the instance state.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.anim.GestureAnimator;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.dialog.TaskDialog;
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskHelper;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.readpaper.listener.ReadCheckCallback;
import com.meltara.speech.voicereadsdk.readpaper.listener.ReadStartCallback;
import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.ui.fragment.ReadPaperTopMarkFragment;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;

import java.util.HashMap;

/**
 * A single read task (advert type 15 without a plan): the button starts a read (read-start, then
 * ReadStartCallback copies the page's copy text and opens the article); back on this page the
 * read is checked (ReadCheckCallback): passed -> reward, not yet -> the task dialog with the reads
 * missing, or the failure guide (request 6568; its OK starts a read again). The check button
 * checks by hand (errors shown).
 */
public class SpeechVoiceReadPaperLandingActivity extends BaseActivity2 {

    /**
     * Request code for the failure guide. onActivityResult starts a new read only when that guide
     * returns OK.
     */
    public static final int REQUEST_GUIDE_FAILURE = 6568;
    /** readStart type of this page (1 is the plan list). */
    public static final int READ_START_SINGLE = 2;

    public LandingPageDetails advertDetail;
    public AdvertDistributeDetails advertResult;
    public EasilyTaskHelper easilyTaskManager;
    public ReadPaperTopMarkFragment topMarkFragment;
    public TextView tvOverTask;
    public TaskDialog taskDialog;
    /**
     * Stored by checkRead so the running check knows whether the user asked for it.
     */
    public boolean manualCheck;
    public boolean checking;
    public boolean readStarted;
    /**
     * Once true, coming back to the page no longer starts a check. It is kept in the saved state.
     */
    public boolean rewardDialogShown;
    public int lastTotalReadTimes;

    public static void setChecking(SpeechVoiceReadPaperLandingActivity activity, boolean checking) {
        activity.checking = checking;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_read_paper_landing);
        advertDetail = getIntent().getParcelableExtra("extra_landing_page_details");
        advertResult = advertDetail.getAdvertDetails();
        easilyTaskManager = new EasilyTaskHelper(this, advertDetail);
        // The landing view is reported only on the first creation. A restore brings back the two
        // flags instead.
        if (savedInstanceState == null) {
            EventReporter.reportLandingPageView(advertResult);
        } else {
            readStarted = savedInstanceState.getBoolean("state_read_started", false);
            rewardDialogShown = savedInstanceState.getBoolean("state_reward_shown", false);
        }
        topMarkFragment = ReadPaperTopMarkFragment.findOrAddFragment(getSupportFragmentManager(), R.id.xlx_voice_container_top, advertDetail);
        ImageLoader.getInstance().loadImage(this, advertResult.getIconUrl(), (ImageView) findViewById(R.id.xlx_voice_iv_icon));
        ((TextView) findViewById(R.id.xlx_voice_tv_ad_name)).setText(advertResult.getAdName());
        AdReward reward = RewardUtils.getAdReward(advertResult);
        ((TextView) findViewById(R.id.xlx_voice_tv_reward_count)).setText("+" + reward.getFormatRewardCount());
        ((TextView) findViewById(R.id.xlx_voice_tv_reward_name)).setText(reward.getRewardName());
        // The config's introduce text wins, and the advert name suffix is used when it is empty.
        // String.valueOf keeps a null suffix from reaching Html.fromHtml.
        String introduce = advertDetail.getAdvertTypeConfig().getAdIntroduce();
        ((TextView) findViewById(R.id.xlx_voice_tv_title)).setText(Html.fromHtml(String.valueOf(
                TextUtils.isEmpty(introduce) ? advertResult.getAdNameSuffix() : introduce)));
        tvOverTask = findViewById(R.id.xlx_voice_tv_tip);
        findViewById(R.id.xlx_voice_tv_confirm).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.trackEvent("advert_landing_page_click", advertDetail);
                startRead();
            }
        });
        findViewById(R.id.xlx_voice_tv_read_count).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                checkRead(true);
            }
        });
        GestureAnimator.start(findViewById(R.id.xlx_voice_iv_gesture));
    }

    public TaskDialog getTaskDialog() {
        // Created lazily once and then reused. Its button starts another read, just like the
        // confirm button.
        if (taskDialog == null) {
            taskDialog = new TaskDialog(this);
            taskDialog.buttonListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startRead();
                }
            };
        }
        return taskDialog;
    }

    /** Asks for the article to read; ReadStartCallback opens it. */
    public void startRead() {
        // Set before the request goes out, so the next onResume checks the read whether or not the
        // request succeeded.
        readStarted = true;
        showLoading();
        SpeechApi.Holder.INSTANCE.uploadReadStart(advertResult.getLogId(), READ_START_SINGLE)
                .enqueue(new ReadStartCallback(this));
    }

    public void checkRead(boolean manual) {
        // A check already in flight makes later calls return at once, so onResume and the
        // read-count view can't run two checks together.
        if (checking) {
            return;
        }
        setChecking(this, true);
        manualCheck = manual;
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", advertResult.getLogId());
        params.put("tagId", advertResult.getAdvertTypeData().getTagId());
        api.service.readSuccessCheck(api.toRequestBody(params)).enqueue(new ReadCheckCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the article: the read is checked quietly.
        if (readStarted && !rewardDialogShown) {
            checkRead(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GUIDE_FAILURE && resultCode == Activity.RESULT_OK) {
            startRead();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without these two flags a recreated page would neither check on resume nor know the
        // reward was already shown.
        outState.putBoolean("state_read_started", readStarted);
        outState.putBoolean("state_reward_shown", rewardDialogShown);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键: the top bar's close button ends the page
    }
}
