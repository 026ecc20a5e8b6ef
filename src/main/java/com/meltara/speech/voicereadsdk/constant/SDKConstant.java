package com.meltara.speech.voicereadsdk.constant;

/**
 * The SDK's own version, sent with every request.
 */
public class SDKConstant {
    public static final String SDK_VERSION_NAME = "1.0.0";
    public static final int SDK_VERSION_CODE = 100;
}
