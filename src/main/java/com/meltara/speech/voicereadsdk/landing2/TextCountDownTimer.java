/*
 * A LifecycleCountDownTimer whose show and hide callbacks toggle one TextView's visibility. onTick
 * ignores the time, so this class never writes the countdown to the view.
 */
package com.meltara.speech.voicereadsdk.landing2;

import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;

public class TextCountDownTimer extends LifecycleCountDownTimer {

    public final TextView textView;

    public TextCountDownTimer(androidx.lifecycle.Lifecycle lifecycle, long millisInFuture, TextView textView) {
        super(lifecycle, millisInFuture);
        this.textView = textView;
    }

    @Override
    public void onTick(String time) {
        // 不显示倒计时
    }

    @Override
    public void showText() {
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideText() {
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        textView.setVisibility(View.INVISIBLE);
    }

}
