/*
 * Countdown tied to the given Lifecycle that, once its time runs out, makes the live activity's
 * timer view and reward view visible. The lifecycle and millisInFuture go straight to
 * LifecycleCountDownTimer, which decides when onFinish is called.
 */
package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;

public class RewardCountDownTimer extends LifecycleCountDownTimer {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public RewardCountDownTimer(SpeechVoiceLiveVideoH5Activity activity, Lifecycle owner, long millisInFuture) {
        super(owner, millisInFuture);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timerView.setVisibility(View.VISIBLE);
        activity.rewardView.setVisibility(View.VISIBLE);
    }
}
