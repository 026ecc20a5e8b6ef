package com.meltara.speech.voicereadsdk.livevideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fade-in of the third introduce card: it takes the place of the goods name and description
 * (closing the card brings them back).
 */
public class BuyAnimatorListener extends AnimatorListenerAdapter {

    public final MallVideoView view;

    public BuyAnimatorListener(MallVideoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.goodsName.setVisibility(View.GONE);
        view.goodsDesc.setVisibility(View.GONE);
    }
}
