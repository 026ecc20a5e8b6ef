/*
 * Fire-and-forget reports: each one builds a body of logId, tagId and packageName with params and
 * enqueues it with a SimpleHttpCallback, so nothing waits for the answer. The download start goes
 * out without an auth header, while the download end and the install start carry the session they
 * are given as a bearer token. Click reports are handed to request.EventReporter instead.
 */
package com.meltara.speech.voicereadsdk.track;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.request.EventReporter;

import java.util.HashMap;

/**
 * The download and install reports of an advert's app, sent without waiting for the answer. The
 * session is the SDK's login token.
 */
public class AdEventTracker {

    public static void reportDownloadStart(String logId, String tagId, String packageName) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        // Unlike the other two reports, this request carries no Authorization header.
        speechApi.service.notifyDownloadStart(speechApi.toRequestBody(params(logId, tagId, packageName)))
                .enqueue(new SimpleHttpCallback<>());
    }

    public static void reportDownloadComplete(String session, String logId, String tagId, String packageName) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        // The session comes from the caller; it is put after "Bearer " as given.
        speechApi.service.notifyDownloadEnd("Bearer " + session, speechApi.toRequestBody(params(logId, tagId, packageName)))
                .enqueue(new SimpleHttpCallback<>());
    }

    public static void reportInstallStart(String session, String logId, String tagId, String packageName) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        speechApi.service.notifyInstallStart("Bearer " + session, speechApi.toRequestBody(params(logId, tagId, packageName)))
                .enqueue(new SimpleHttpCallback<>());
    }

    public static void reportClickEvent(String logId, String tagId) {
        EventReporter.reportClickEvent(logId, tagId);
    }

    /**
     * One builder for all three reports keeps their bodies the same; null values go in as they
     * are.
     */
    private static HashMap<String, Object> params(String logId, String tagId, String packageName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("tagId", tagId);
        params.put("packageName", packageName);
        return params;
    }
}
