package com.meltara.speech.voicereadsdk.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The SDK's looping view animations. Each start returns or fills a Disposable that stops it.
 */
public class AnimationHelper {

    /** The main-thread handler of the SDK's animations. */
    public static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The tapping-hand hint (GestureAnimator). */
    public static Disposable playGestureAnimation(View view) {
        return GestureAnimator.start(view);
    }

    /**
     * Stops the animations it holds; disposing twice does nothing.
     */
    public static class Disposable {
        public Animator animator;
        public boolean disposed;

        public void dispose() {
            disposed = true;
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }
    }

    /**
     * The hand hint: the view moves up and down by 10% of its height, endlessly.
     */
    public static Disposable animate(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -view.getResources().getDisplayMetrics().density * 12f, 0f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        Disposable disposable = new Disposable();
        disposable.animator = animator;
        return disposable;
    }

    /**
     * Pulses the view's scale between from and to and back, each way taking duration ms.
     */
    public static Disposable startScaleAnimation(View view, long duration, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        Disposable disposable = new Disposable();
        disposable.animator = animator;
        return disposable;
    }

    /**
     * Shakes the view (a short wobble) every two seconds until the disposable is disposed.
     */
    public static void attachAnimation(View view, Disposable disposable) {
        ObjectAnimator wobble = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -6f, 6f, -6f, 6f, 0f);
        wobble.setDuration(600);
        wobble.setInterpolator(new LinearInterpolator());
        ObjectAnimator rest = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 0f);
        rest.setDuration(1400);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(wobble, rest);
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!disposable.disposed) {
                    animation.start();
                }
            }
        });
        disposable.animator = set;
        set.start();
    }

    /**
     * Turns the view round (the mall video's record icon), one turn every duration ms, endlessly.
     */
    public static Disposable startAnimation(View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        Disposable disposable = new Disposable();
        disposable.animator = animator;
        return disposable;
    }
}
