package com.meltara.speech.voicereadsdk.net;

/**
 * A failed ad-server call: the body's code and message, the HTTP status and reason, or
 * VoiceConstant.NET_ERROR_CODE with the transport failure as cause.
 */
public class ApiError extends Exception {

    public final int code;
    public final String message;

    public ApiError(int code, String message) {
        this(code, message, null);
    }

    public ApiError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }
}
