package com.meltara.speech.voicereadsdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The music notes of the mall video: each child floats up from where it was laid out, fading
 * out, one after another, over and over. logNotesPosition records the laid-out positions (run it
 * after layout) and starts the floating.
 */
public class XlxVoiceNotesLayout extends FrameLayout {

    public final List<Animator> animators = new ArrayList<>();
    public final List<float[]> notePositions = new ArrayList<>();

    public XlxVoiceNotesLayout(Context context) {
        this(context, null);
    }

    public XlxVoiceNotesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void logNotesPosition() {
        stopNotes();
        notePositions.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View note = getChildAt(i);
            notePositions.add(new float[]{note.getX(), note.getY()});
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator up = ObjectAnimator.ofFloat(note, View.TRANSLATION_Y, 0f, -getHeight());
            ObjectAnimator fade = ObjectAnimator.ofFloat(note, View.ALPHA, 1f, 0f);
            up.setRepeatCount(ValueAnimator.INFINITE);
            fade.setRepeatCount(ValueAnimator.INFINITE);
            set.playTogether(up, fade);
            set.setDuration(2000);
            set.setStartDelay(i * 2000L / Math.max(1, getChildCount()));
            set.start();
            animators.add(set);
        }
    }

    public void stopNotes() {
        for (Animator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopNotes();
    }
}
