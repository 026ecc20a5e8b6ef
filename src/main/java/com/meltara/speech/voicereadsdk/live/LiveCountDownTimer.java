/*
 * Shows the activity's reward tip and reward button layouts once the lifecycle-bound countdown,
 * built from the given lifecycle and duration, finishes.
 */
package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity;

public class LiveCountDownTimer extends LifecycleCountDownTimer {
    public final SpeechVoiceLiveVideoV2Activity activity;

    public LiveCountDownTimer(SpeechVoiceLiveVideoV2Activity activity, Lifecycle lifecycleOwner, long millisInFuture) {
        super(lifecycleOwner, millisInFuture);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Both layouts are only made visible here, so this is the single point where the
        // countdown's end reaches the screen.
        activity.rewardTipLayout.setVisibility(View.VISIBLE);
        activity.rewardButtonLayout.setVisibility(View.VISIBLE);
    }


}
