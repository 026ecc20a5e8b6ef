package com.meltara.speech.voicereadsdk.entrance;

/**
 * The host app's listener of a voice advert load.
 */
public interface VoiceAdLoadListener {

    /** The advert is ready to show; the argument is its reward text (e.g. "0.3元"). */
    void onAdLoadSuccess(String reward);

    void onAdLoadError(int errorCode, String message);
}
