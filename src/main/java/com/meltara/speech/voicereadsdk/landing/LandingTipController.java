/*
 * Delays the landing tip until the guide has stayed on one step for delaySeconds. Moving to a new
 * step cancels the pending DelayedShowTask and posts a fresh one on the main handler. reset
 * cancels it, and hideTip also hides the tip view.
 */
package com.meltara.speech.voicereadsdk.landing;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.landing2.MainHandler;

public class LandingTipController implements LandingStepController.StepListener {

    /**
     * Landing 中的提示区，主动延迟展示
     */
    public TextView tipView;
    /**
     * 提示文案
     */
    public String tipContent;
    public Context context;
    public Handler handler = MainHandler.handler;
    public Runnable timerTask;
    /**
     * 多久后主动展开提示区
     */
    public int delaySeconds = 6;
    public int currentStep = -1;

    public LandingTipController(Context context) {
        this.context = context;
    }

    @Override
    public void onTipText(String tipText) {

    }

    @Override
    public void onStepChanged(int newStep) {
        // Repeating the same step leaves the running timer alone, so the countdown is not
        // restarted. If delaySeconds is 0 or less, the call only cancels.
        if (currentStep != newStep) {
            cancelTimer();

            if (delaySeconds > 0) {
                timerTask = new DelayedShowTask(this);
                // With the default of 6, the tip appears 6000 ms after the step change.
                handler.postDelayed(timerTask, delaySeconds * 1000L);
            }
        }

        currentStep = newStep;
    }

    @Override
    public void reset() {
        cancelTimer();
    }

    /**
     * 取消掉定时回调任务
     */
    public final void cancelTimer() {
        if (timerTask != null) {
            handler.removeCallbacks(timerTask);
            timerTask = null;
        }
    }

    /**
     * 隐藏提示区
     */
    @Override
    public void hideTip() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
        cancelTimer();
    }
}
