/*
 * Stores the host's application context and config in the shared SdkContext under its lock, saves
 * the app id to preferences, and installs CrashReporter as the default uncaught-exception handler
 * on the first init only; getAdManger returns the single AdSlotLoader.
 */
package com.meltara.speech.voicereadsdk.entrance;

import android.content.Context;

import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.landing2.CrashReporter;
import com.meltara.speech.voicereadsdk.request.AdSlotLoader;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;

/**
 * Entry of the voice-read ad SDK: init once with the host's config, then load and show adverts
 * through getAdManger().
 */
public class SpeechVoiceSdk {

    /**
     * Guards the one-time handler install; volatile keeps the flag visible across threads.
     */
    public static volatile boolean crashReporterInstalled;

    public static void init(Context context, VoiceConfig config) {
        SdkContext sdkContext = SdkContext.Holder.INSTANCE;
        synchronized (SdkContext.LOCK) {
            // Application context rather than the caller's, so the shared holder keeps no activity
            // alive.
            sdkContext.context = context.getApplicationContext();
            sdkContext.voiceConfig = config;
        }
        PreferenceHelper.getPrefs().edit().putString("key_app_id", config.getAppId()).apply();
        if (!crashReporterInstalled) {
            crashReporterInstalled = true;
            // Replaces whatever default handler was set before.
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter());
        }
    }

    public static AdSlotLoader getAdManger() {
        return AdSlotLoader.Holder.INSTANCE;
    }
}
