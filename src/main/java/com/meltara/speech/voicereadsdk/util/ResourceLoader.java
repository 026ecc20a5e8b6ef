/*
 * Holder gives one shared instance, created when Holder is first used; getDrawable asks
 * ContextCompat for the resource and turns any exception, such as an unknown id, into null.
 */
package com.meltara.speech.voicereadsdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads drawables, giving null instead of throwing when one cannot be loaded.
 */
public class ResourceLoader {

    public static class Holder {
        public static final Object LOCK = new Object();
        public static final ResourceLoader INSTANCE = new ResourceLoader();
    }

    public Drawable getDrawable(Context context, int resId) {
        try {
            return ContextCompat.getDrawable(context, resId);
        } catch (Exception e) {
            return null;
        }
    }
}
