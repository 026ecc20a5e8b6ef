/*
 * Small string helpers: a positive-number test, milliseconds to rounded-up seconds, trimming
 * truncation, stack-trace text, a clipboard copy and a null-safe collection empty check.
 */
package com.meltara.speech.voicereadsdk.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

public class StringUtils {
    /**
     * Null, empty and "0" give false. Other text is compared as a BigDecimal, so "0.01" is true
     * and "-3" is false, and text that is not a number throws NumberFormatException.
     */
    public static boolean isPositiveNumber(String num) {
        int result = TextUtils.equals(num, "0") ? 0
                : !TextUtils.isEmpty(num) && !TextUtils.isEmpty("0") ? new BigDecimal(num).compareTo(new BigDecimal("0"))
                : -1;
        return result > 0;
    }

    /**
     * Divides by 1000 rounding up: 1000 gives "1", 1001 gives "2", 0 gives "0" and -1500 gives
     * "-1".
     */
    public static String millisToSecondsCeil(long millis) {
        return String.valueOf(BigDecimal.valueOf(millis).divide(BigDecimal.valueOf(1000L), 0, RoundingMode.CEILING).intValue());
    }

    /**
     * Trims before measuring, so "  abcd " with size 2 gives "ab". Null or empty input comes back
     * unchanged, and size must not be negative.
     */
    public static String truncate(String str, int size) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String trimmedStr = str.trim();
        return trimmedStr.length() <= size ? trimmedStr : trimmedStr.substring(0, size);
    }

    /**
     * Top-level frames are written as a tab plus "at ". Each cause follows a "Caused by: " line,
     * and its frames get only a tab.
     */
    public static String getStackTraceString(Throwable throwable) {
        StringBuilder builder = new StringBuilder(throwable + "\n");
        for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            builder.append("\tat " + stackTraceElement + "\n");
        }
        Throwable cause = throwable;
        while (true) {
            cause = cause.getCause();
            if (cause == null) {
                return builder.toString();
            }
            builder.append("Caused by: ");
            builder.append(cause);
            builder.append("\n");
            for (StackTraceElement stackTraceElement2 : cause.getStackTrace()) {
                builder.append("\t");
                builder.append(stackTraceElement2);
                builder.append("\n");
            }
        }
    }

    /**
     * Returns false for empty text, or if anything throws, such as a missing clipboard service.
     */
    public static boolean copyToClipboard(Context context, String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return false;
            }

            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", value));
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
