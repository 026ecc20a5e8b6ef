/*
 * Each call to playAnimation adds a new heart view at the bottom centre. It then runs a rise, a
 * sideways drift, a fade and a growth together for 2 seconds, and removes the heart when the
 * animation ends. One shared Random picks each heart's colour and drift, so hearts from quick
 * repeated calls overlap and move apart.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The likes of a live room: each playAnimation sends one heart up from the bottom of the layout,
 * drifting sideways and fading out, then removes it.
 */
public class XlxVoiceLoveLayout extends FrameLayout {

    /**
     * Opaque ARGB colours; each heart takes one at random.
     */
    public static final int[] COLORS = {0xFFFF3F6C, 0xFFFFA24C, 0xFFFFD54C, 0xFF4CC3FF, 0xFFB44CFF};

    public final Random random = new Random();

    public XlxVoiceLoveLayout(Context context) {
        this(context, null);
    }

    public XlxVoiceLoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        final TextView heart = new TextView(getContext());
        // The heart is a text glyph, so its colour comes from the text colour.
        heart.setText("\u2764");
        heart.setTextSize(24);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(heart, params);

        // The heart rises by the layout's full height, so it reaches the top. Before the first
        // layout the height is 0, and 600 px is used instead.
        float rise = getHeight() > 0 ? getHeight() : 600;
        // The sideways drift lies between minus half and plus half the width. For example, a width
        // of 400 and nextFloat 0.75 give 100 px to the right. A width of 0 falls back to 200.
        float drift = (random.nextFloat() - 0.5f) * (getWidth() > 0 ? getWidth() : 200);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, TRANSLATION_Y, 0f, -rise),
                ObjectAnimator.ofFloat(heart, TRANSLATION_X, 0f, drift),
                ObjectAnimator.ofFloat(heart, ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(heart, SCALE_X, 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, SCALE_Y, 0.6f, 1.2f));
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the finished heart stops each call from leaving another child in the
                // layout.
                removeView(heart);
            }
        });
        set.start();
    }
}
