package com.meltara.speech.voicereadsdk.dialog;

import android.animation.ValueAnimator;

/**
 * The tapping hand of the unread tip: the animated value (0..4) lifts it by up to 4 steps of 2dp
 * and lets it drop again each round.
 */
public class UnreadTipAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final UnreadTipDialog dialog;

    public UnreadTipAnimUpdateListener(UnreadTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        float step = dialog.getContext().getResources().getDisplayMetrics().density * 2;
        dialog.gestureIcon.setTranslationY(-value * step);
    }
}
