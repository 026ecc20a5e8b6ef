package com.meltara.speech.voicereadsdk.livevideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of a slide-in of the live room: the view stays for a while, then fades out.
 */
public class SlideListener extends AnimatorListenerAdapter {

    public final LiveRoomView outer;
    public final View view;
    public final boolean useCross;

    public SlideListener(LiveRoomView outer, View view, boolean useCross) {
        this.outer = outer;
        this.view = view;
        this.useCross = useCross;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        outer.scheduleHide(view, useCross);
    }
}
