package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;

import com.meltara.speech.voicereadsdk.util.ReloadScope;

/**
 * The reward popup of the task pages: RewardDialog, and when its count-down ends with no listener
 * set, the advert ends.
 */
public class RewardDialog2 extends RewardDialog {

    public RewardDialog2(Context context) {
        super(context);
    }

    public void startCountdown(int seconds) {
        startCountDown(seconds);
    }

    @Override
    public void onCountDownFinished() {
        if (listener == null) {
            ReloadScope.ReloadHolder.INSTANCE.close();
        } else {
            super.onCountDownFinished();
        }
    }
}
