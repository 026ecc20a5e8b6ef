package com.meltara.speech.voicereadsdk.live;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;

/**
 * Moves the flying goods icon of the live video page along the measured curve, by the animated
 * fraction of its length.
 */
public class AccessoryPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SpeechVoiceLiveVideoH5Activity activity;
    public final PathMeasure pathMeasure;
    public final float[] position = new float[2];

    public AccessoryPathUpdateListener(SpeechVoiceLiveVideoH5Activity activity, PathMeasure pathMeasure) {
        this.activity = activity;
        this.pathMeasure = pathMeasure;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        pathMeasure.getPosTan(pathMeasure.getLength() * fraction, position, null);
        activity.flyView.setTranslationX(position[0]);
        activity.flyView.setTranslationY(position[1]);
    }
}
