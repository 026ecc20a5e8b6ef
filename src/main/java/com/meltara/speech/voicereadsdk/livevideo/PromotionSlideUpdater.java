package com.meltara.speech.voicereadsdk.livevideo;

import android.animation.ValueAnimator;

/**
 * Slide-in of the mall video's promotion line (buy stage 1): the animated value is its horizontal
 * offset.
 */
public class PromotionSlideUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final MallVideoView view;

    public PromotionSlideUpdater(MallVideoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.promotionLayout.setTranslationX((float) animation.getAnimatedValue());
    }
}
