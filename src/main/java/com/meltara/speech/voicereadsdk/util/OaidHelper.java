package com.meltara.speech.voicereadsdk.util;

/**
 * Holds the type of a listener waiting for the device's OAID.
 */
public class OaidHelper {

    public interface Callback {
        void onOaid(String oaid);
    }
}
