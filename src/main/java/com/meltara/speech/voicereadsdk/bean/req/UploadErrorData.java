/*
 * Carries one device error with the ids of the app, slot, user and advert it happened in, all set
 * in one constructor call.
 */
package com.meltara.speech.voicereadsdk.bean.req;

/**
 * Body of the device error report; SpeechApi sends its fields as form fields.
 */
public class UploadErrorData {

    public String logId;
    public String appId;
    public String resourceId;
    public String userId;
    public String mediaUserId;
    public String message;
    /**
     * A primitive int, so toRequestBody always sends it, as a string, even when it is 0, while
     * null strings are left out.
     */
    public int errorCode;

    public UploadErrorData(String logId, String appId, String resourceId, String userId, String mediaUserId, String message, int errorCode) {
        this.logId = logId;
        this.appId = appId;
        this.resourceId = resourceId;
        this.userId = userId;
        this.mediaUserId = mediaUserId;
        this.message = message;
        this.errorCode = errorCode;
    }
}
