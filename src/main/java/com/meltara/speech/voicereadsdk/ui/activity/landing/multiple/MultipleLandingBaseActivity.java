package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.landing.ExperienceCheckCallback;
import com.meltara.speech.voicereadsdk.landing.ScreenStateReceiver;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.LoopHandler;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The download-and-try task: download and install the advert's app (installTracker), open it and
 * use it for a while, then come back; the time used is checked by the server
 * (task-success-check, ExperienceCheckCallback), which rewards it or says how many seconds are
 * missing (needSecond).
 * <p>
 * answerStep: 0 nothing done, 2 the app can be opened (installed, or back from a try that did
 * not count), 3 the user is trying the app (answerTimer counts the seconds). Switching the
 * screen off while trying stops the count and goes back to 2 (ScreenStateReceiver).
 */
public abstract class MultipleLandingBaseActivity extends BaseActivity2 {

    public static final String EXTRA_LANDING_PAGE_DETAILS = "extra_landing_page_details";

    public LandingPageDetails pageDetails;
    public AdvertDistributeDetails adDetail;
    public AppInstallTracker installTracker;
    public int answerStep;
    public int needSecond;
    public boolean rewardReceived;
    /** The screen-off report of the try (ScreenStateReceiver). */
    public Call<HttpResponse<Object>> tagRequest;
    /** The running check of the try. */
    public Call<HttpResponse<ExperienceCheckResult>> answerRequest;
    public long screenOffTime;
    public long experienceStartTime;
    public int experienceSeconds;
    public boolean progressPaused;
    public final LoopHandler answerTimer = new LoopHandler();
    public ScreenStateReceiver screenStateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageDetails = getIntent().getParcelableExtra(EXTRA_LANDING_PAGE_DETAILS);
        adDetail = pageDetails.getAdvertDetails();
        installTracker = AppInstallTracker.obtain(this, adDetail.getAdId(), adDetail.getLogId(), adDetail.getPackageName());
        if (savedInstanceState != null) {
            rewardReceived = savedInstanceState.getBoolean("state_reward_received", false);
            answerStep = savedInstanceState.getInt("state_answer_step", 0);
            experienceStartTime = savedInstanceState.getLong("state_experience_start", 0L);
        } else {
            EventReporter.reportLandingPageView(adDetail);
        }
        screenStateReceiver = new ScreenStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on/off are system broadcasts; from API 33 the receiver says it is not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(screenStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenStateReceiver, filter);
        }
    }

    public String getTagId() {
        return adDetail.getAdvertTypeData().getTagId();
    }

    public void cancelRequest(Call<?> call) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    /** Opens the app to try it; the seconds count from now. */
    public void startExperience() {
        if (!AppLaunchUtils.launchApp(this, adDetail.getPackageName())) {
            ToastUtils.showToast("打开失败，请先安装应用", false);
            return;
        }
        installTracker.started = true;
        answerStep = 3;
        experienceStartTime = SystemClock.elapsedRealtime();
        experienceSeconds = 0;
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", adDetail.getLogId());
        params.put("tagId", getTagId());
        api.service.experienceStart(api.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
        answerTimer.start(new Runnable() {
            @Override
            public void run() {
                int seconds = (int) ((SystemClock.elapsedRealtime() - experienceStartTime) / 1000);
                if (seconds != experienceSeconds) {
                    experienceSeconds = seconds;
                    onExperienceTick(seconds);
                }
            }
        });
        refreshAnswerState();
    }

    /** Back from trying the app: the seconds used are checked. */
    public void checkExperience() {
        answerTimer.stop();
        int seconds = (int) ((SystemClock.elapsedRealtime() - experienceStartTime) / 1000);
        showLoading();
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", adDetail.getLogId());
        params.put("tagId", getTagId());
        params.put("duration", seconds);
        cancelRequest(answerRequest);
        answerRequest = api.service.taskSuccessCheck(api.toRequestBody(params));
        answerRequest.enqueue(new ExperienceCheckCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        installTracker.checkInstalled();
        if (answerStep == 3 && !rewardReceived) {
            checkExperience();
        } else {
            refreshAnswerState();
        }
    }

    /** The try did not count (model null: the check failed): the user may try again. */
    public void showExperienceFailed(ExperienceCheckResult model) {
        answerStep = 2;
        refreshAnswerState();
    }

    public void pauseProgress() {
        progressPaused = true;
    }

    public void resumeProgress() {
        progressPaused = false;
        refreshAnswerState();
    }

    /** A second of the try passed (the page may show it). */
    public void onExperienceTick(int seconds) {
    }

    /** Shows the state of the task (answerStep, download, reward). */
    public abstract void refreshAnswerState();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state_reward_received", rewardReceived);
        outState.putInt("state_answer_step", answerStep);
        outState.putLong("state_experience_start", experienceStartTime);
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        answerTimer.clear();
        cancelRequest(answerRequest);
        cancelRequest(tagRequest);
        try {
            unregisterReceiver(screenStateReceiver);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键: the top bar's close button ends the page
    }
}
