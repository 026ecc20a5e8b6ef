package com.meltara.speech.voicereadsdk.progress;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Shows a download progress as the background of a button: a border of lineWidth in color and
 * the done part filled with it; clear puts the button's own background back.
 */
public class ProgressBackground {

    public static final WeakHashMap<View, Drawable> ORIGINALS = new WeakHashMap<>();

    public static void show(View view, int progress, int color, int lineWidth, int radius) {
        Drawable current = view.getBackground();
        ProgressDrawable drawable;
        if (current instanceof ProgressDrawable) {
            drawable = (ProgressDrawable) current;
        } else {
            ORIGINALS.put(view, current);
            drawable = new ProgressDrawable();
            view.setBackground(drawable);
        }
        drawable.trackColor = Color.WHITE;
        drawable.startColor = color;
        drawable.endColor = color;
        drawable.strokeColor = color;
        drawable.strokeWidth = lineWidth;
        drawable.radius = radius;
        drawable.progress = progress;
        drawable.invalidateSelf();
    }

    public static void clear(View view) {
        if (view.getBackground() instanceof ProgressDrawable) {
            view.setBackground(ORIGINALS.remove(view));
        }
    }
}
