/*
 * Writes SDK messages to the Android log under one tag: text at debug level, throwables with their
 * stack trace at warning level.
 */
package com.meltara.speech.voicereadsdk.util;

import android.util.Log;

/**
 * The SDK's log, under the tag "VoiceSdk".
 */
public class Logger {

    public static void log(String message) {
        Log.d("VoiceSdk", message);
    }

    public static void log(Throwable throwable) {
        Log.w("VoiceSdk", throwable);
    }

    public static void logException(Throwable throwable) {
        log(throwable);
    }
}
