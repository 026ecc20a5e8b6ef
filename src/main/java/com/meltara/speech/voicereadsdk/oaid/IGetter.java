package com.meltara.speech.voicereadsdk.oaid;

/**
 * Receives the device's OAID, or the reason there is none.
 */
public interface IGetter {

    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
