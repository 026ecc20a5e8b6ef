package com.meltara.speech.voicereadsdk.util;

/**
 * The advert's page scope (ReloadScope) under the holder name the easy-task pages use.
 */
public class ReloadHolder {

    public static class InstanceHolder {
        public static final ReloadScope helper = ReloadScope.ReloadHolder.INSTANCE;
    }
}
