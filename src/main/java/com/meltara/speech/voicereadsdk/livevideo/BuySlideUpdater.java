package com.meltara.speech.voicereadsdk.livevideo;

import android.animation.ValueAnimator;

/**
 * Slide-in of the mall video's introduce area (buy stage 3, animator type 1): the animated value
 * is its horizontal offset.
 */
public class BuySlideUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final MallVideoView view;

    public BuySlideUpdater(MallVideoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.introduceLayout.setTranslationX((float) animation.getAnimatedValue());
    }
}
