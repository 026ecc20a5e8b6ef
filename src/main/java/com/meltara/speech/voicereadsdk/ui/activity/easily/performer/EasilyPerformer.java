package com.meltara.speech.voicereadsdk.ui.activity.easily.performer;

import android.content.Intent;

import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskData;
import com.meltara.speech.voicereadsdk.landing2.PerformerContext;
import com.meltara.speech.voicereadsdk.util.EventTracker;

/**
 * One easy task of the "open it and use it" kind: openAd opens it (the first tap), checkTaskStatus
 * asks the server whether it was used long enough (the next taps); the outcome goes to the page
 * (listener): done -> onTaskCompleted, not yet -> showCountdown(seconds missing).
 */
public abstract class EasilyPerformer {

    public final PerformerContext performerContext;
    public final EasilyTaskData data;
    public EasilyTaskPerformer.PerformerCallback listener;

    public EasilyPerformer(PerformerContext performerContext, EasilyTaskData data) {
        this.performerContext = performerContext;
        this.data = data;
    }

    public abstract void openAd(int count);

    public abstract void checkTaskStatus();

    public void startIntent(Intent intent) {
        performerContext.startActivity(intent);
    }

    /** The task's reward was got. */
    public void sendReward(EasilyTaskData taskData) {
        EventTracker.trackEvent("client_get_reward_special", taskData.transformToAdvertDetails());
    }

    public void onTaskFinished(EasilyTaskData taskData) {
        taskData.setTaskStarted(false);
        if (listener != null) {
            listener.onTaskCompleted();
        }
    }

    public void onTaskUnfinished(EasilyTaskData taskData, int needSecond) {
        if (listener != null) {
            listener.showCountdown(needSecond);
        }
    }
}
