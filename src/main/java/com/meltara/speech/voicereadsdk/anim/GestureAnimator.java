package com.meltara.speech.voicereadsdk.anim;

import android.view.View;

/**
 * Starts the tapping-hand hint (AnimationHelper.animate) on a view; it stops when the view leaves
 * the window.
 */
public class GestureAnimator {

    public static AnimationHelper.Disposable start(View view) {
        if (view == null) {
            return null;
        }
        AnimationHelper.Disposable disposable = AnimationHelper.animate(view);
        view.addOnAttachStateChangeListener(new DisposeOnDetachListener(disposable));
        return disposable;
    }
}
