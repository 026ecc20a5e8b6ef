package com.meltara.speech.voicereadsdk.api2;

/**
 * The ad-server client under the holder name the easy-task pages use.
 */
public class ApiHolder {

    public static class InstanceHolder {
        public static final SpeechApi instance = SpeechApi.Holder.INSTANCE;
    }
}
