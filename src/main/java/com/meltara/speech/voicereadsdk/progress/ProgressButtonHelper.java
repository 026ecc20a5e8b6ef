package com.meltara.speech.voicereadsdk.progress;

import android.view.View;

/**
 * The download button as a progress bar: the track in disabledColor, the done part in a
 * startColor..endColor gradient; clearProgress puts the button's own background back.
 */
public class ProgressButtonHelper {

    public static void setProgress(View view, int progress, int disabledColor, int startColor, int endColor) {
        if (!(view.getBackground() instanceof ProgressDrawable)) {
            ProgressBackground.ORIGINALS.put(view, view.getBackground());
            view.setBackground(new ProgressDrawable());
        }
        ProgressDrawable drawable = (ProgressDrawable) view.getBackground();
        drawable.trackColor = disabledColor;
        drawable.startColor = startColor;
        drawable.endColor = endColor;
        drawable.progress = progress;
        drawable.invalidateSelf();
    }

    public static void clearProgress(View view) {
        ProgressBackground.clear(view);
    }
}
