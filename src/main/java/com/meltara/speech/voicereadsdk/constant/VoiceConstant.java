package com.meltara.speech.voicereadsdk.constant;

/**
 * Shared constants of the voice SDK.
 */
public class VoiceConstant {
    /** ApiError code of a call that never got an answer (no network, timeout). */
    public static final int NET_ERROR_CODE = -1;
    public static final String NET_ERROR_MSG = "网络异常，请检查网络后重试";
    /** Sent as "ming": 1 asks the server for plain (unencrypted) answers. */
    public static final int needPlaintext = 1;
}
