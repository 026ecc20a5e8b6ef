/*
 * Converts dp to pixels with the display metrics of the context held by SdkContext; dp2px only
 * forwards to dpToPx.
 */
package com.meltara.speech.voicereadsdk.util;

import android.util.TypedValue;

import com.meltara.speech.voicereadsdk.core.SdkContext;

/**
 * 屏幕密度工具类
 */
public class DensityUtils {

    public static int dpToPx(float dpValue) {
        // The cast truncates rather than rounds: at density 2.0, 1.3 dp gives 2.6 and returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, SdkContext.Holder.INSTANCE.getContext().getResources().getDisplayMetrics());
    }

    public static int dp2px(float dpValue) {
        return dpToPx(dpValue);
    }

}
