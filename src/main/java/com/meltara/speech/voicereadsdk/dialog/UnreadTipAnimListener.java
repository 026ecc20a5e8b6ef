package com.meltara.speech.voicereadsdk.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the unread tip's hand animation (three rounds): the tip closes, and its dismiss listener
 * goes on to the read.
 */
public class UnreadTipAnimListener extends AnimatorListenerAdapter {

    public final UnreadTipDialog dialog;

    public UnreadTipAnimListener(UnreadTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.gestureIcon.setTranslationY(0f);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
