/*
 * Decides whether a swipe-up intent on the paper list page is blocked. It blocks while the slide
 * view shows progress above zero; otherwise it hands the intent to the task recorder and lets it
 * through.
 */
package com.meltara.speech.voicereadsdk.readpaper.listener;

import android.content.Intent;

import com.meltara.speech.voicereadsdk.landing2.SwipeUpTouchListener;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperListActivity;

public class PaperListIntentInterceptor implements SwipeUpTouchListener.IntentInterceptor {
    public final SpeechVoiceReadPaperListActivity activity;

    public PaperListIntentInterceptor(SpeechVoiceReadPaperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(Intent intent) {
        // 进度大于 0 时拦截
        if (activity.slideView.getProgress() > 0) {
            return true;
        }

        // 不拦截时把 intent 交给任务处理
        activity.taskRecorder.applyIntent(intent);

        return false;
    }
}
