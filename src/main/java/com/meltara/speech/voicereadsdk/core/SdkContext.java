package com.meltara.speech.voicereadsdk.core;

import android.content.Context;

import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

/**
 * The SDK's state: the application context, the host's config, the slot of the current advert and
 * the host's listener for it. Set by SpeechVoiceSdk and the SDK pages; read everywhere.
 */
public class SdkContext {

    public static final Object LOCK = new Object();
    /** LOCK under the name the easy-task page reads it. */
    public static final Object current = LOCK;

    public volatile Context context;
    public volatile VoiceConfig voiceConfig;
    public volatile AdSlot adSlot;
    public volatile VoiceAdListener voiceAdListener;

    public static class Holder {
        public static final SdkContext INSTANCE = new SdkContext();
        /** INSTANCE under the name the easy-task page reads it. */
        public static final SdkContext context = INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }
}
