/*
 * Ties a view's attach state to an AnimationHelper.Disposable: detaching the view from its window
 * disposes it, and attaching again restarts nothing.
 */
package com.meltara.speech.voicereadsdk.anim;

import android.view.View;

/**
 * Stops a view's animation when the view leaves the window.
 */
public class DisposeOnDetachListener implements View.OnAttachStateChangeListener {

    public final AnimationHelper.Disposable disposable;

    public DisposeOnDetachListener(AnimationHelper.Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        disposable.dispose();
    }
}
