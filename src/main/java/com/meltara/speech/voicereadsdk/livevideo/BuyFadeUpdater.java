package com.meltara.speech.voicereadsdk.livevideo;

import android.animation.ValueAnimator;

/**
 * Fade-in of the mall video's third introduce card (buy stage 3, other animator types): the
 * animated value is its alpha.
 */
public class BuyFadeUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final MallVideoView view;

    public BuyFadeUpdater(MallVideoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.introduceLayout3.setAlpha((float) animation.getAnimatedValue());
    }
}
