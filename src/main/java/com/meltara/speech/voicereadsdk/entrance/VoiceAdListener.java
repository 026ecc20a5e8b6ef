package com.meltara.speech.voicereadsdk.entrance;

/**
 * The host app's listener of a shown voice advert.
 */
public interface VoiceAdListener {

    void onAdShow();

    void onAdError(int errorCode);

    void onAdClose();

    /**
     * The server granted the reward: traceId is the host's trace id, openLogId the advert's open log
     * id, and amount the reward amount.
     */
    void onRewardVerify(String traceId, String openLogId, String amount);
}
