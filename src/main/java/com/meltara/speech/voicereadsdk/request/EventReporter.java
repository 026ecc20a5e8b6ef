/*
 * Static reporting helpers that all use the shared SpeechApi instance to turn their parameters
 * into a request body and send it. reportLandingPageView sends three reports in order: a local
 * EventTracker event, a page view without a tag id, and a landing-show report. The install,
 * app-open and error reports add a "Bearer " token header. reportError catches every exception, so
 * a failed error report never reaches its caller.
 */
package com.meltara.speech.voicereadsdk.request;

import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.meltara.speech.voicereadsdk.bean.req.UploadErrorData;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;

import java.util.Collections;
import java.util.HashMap;

/**
 * Report calls that do not wait for a result. Each builds a map with the keys the server expects
 * and enqueues the call with a SimpleHttpCallback.
 */
public class EventReporter {


    /**
     * Returns "" for null and the same string otherwise.
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    // tagId 为空时不上报
    public static void reportPageView(String logId, String tagId) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        HashMap<String, String> params = new HashMap<>();
        params.put("logId", logId);
        // TextUtils.isEmpty is true for both null and "", so the tagId key is left out in either
        // case, while logId is always put in, even when it is null.
        if (!TextUtils.isEmpty(tagId)) {
            params.put("tagId", tagId);
        }
        speechApi.service.pageViewReport(speechApi.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
    }

    // 上报广告展示
    public static void reportAdvertShow(AdvertDistributeDetails details) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        HashMap<String, String> params = new HashMap<>();
        params.put("logId", details.getLogId());
        // details and its advert type data are used without a null check, so a null from either
        // throws before anything is enqueued.
        params.put("tagId", details.getAdvertTypeData().getTagId());
        speechApi.service.sourceShowSuccess(speechApi.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
    }

    // 上报着陆页展示
    public static void reportLandingPageView(AdvertDistributeDetails data) {
        EventTracker.trackEvent("advert_landing_page_view", data, Collections.EMPTY_MAP);
        // The empty tag id keeps tagId out of the page-view body, and the tag id is sent only with
        // the landing-show report below.
        reportPageView(data.getLogId(), "");
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        HashMap<String, String> params = new HashMap<>();
        params.put("logId", data.getLogId());
        params.put("tagId", data.getAdvertTypeData().getTagId());
        speechApi.service.landingShowSuccess(speechApi.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
    }

    public static void reportClickEvent(String logId, String tagId) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        HashMap<String, String> params = new HashMap<>();
        params.put("logId", logId);
        params.put("tagId", tagId);
        speechApi.service.clickUp(speechApi.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
    }

    // 上报已安装的App列表
    public static void reportInstalledApps(BaseAppInfo baseInfo) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        // The whole BaseAppInfo object is serialized as the body, not a string map.
        speechApi.service.checkHasInstall(speechApi.toRequestBody(baseInfo)).enqueue(new SimpleHttpCallback<>());
    }

    // 上报安装事件
    public static void reportInstallEvent(String token, String logId, String tagId, String packageName) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        HashMap<String, String> params = new HashMap<>();
        params.put("logId", logId);
        params.put("tagId", tagId);
        params.put("packageName", packageName);
        speechApi.service.notifyInstallSuccess("Bearer " + token, speechApi.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
    }

    // 上报打开app事件
    public static void reportAppOpen(String token, String logId, String tagId, String packageName) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        HashMap<String, String> params = new HashMap<>();
        params.put("logId", logId);
        params.put("tagId", tagId);
        params.put("packageName", packageName);
        speechApi.service.advertOpenSuccess("Bearer " + token, speechApi.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
    }

    // 上报错误
    public static void reportError(int errorCode, String message, String logId) {
        try {
            Object sdkState = SdkContext.LOCK;
            AdSlot adSlot = SdkContext.Holder.INSTANCE.getAdSlot();
            // The arguments, in order, are the log id, the stored app id (default ""), the slot's
            // resource id, the stored user id (default ""), the slot's user id, the message and
            // the code.
            UploadErrorData errorData = new UploadErrorData(logId,
                    PreferenceHelper.getPrefs().getString("key_app_id", ""),
                    adSlot.getResourceId(),
                    PreferenceHelper.getPrefs().getString("key_user_id", ""),
                    adSlot.getUserId() != null ? adSlot.getUserId() : "0",
                    message, errorCode);
            SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
            String token = PreferenceHelper.getToken();
            speechApi.service.reportDeviceError("Bearer " + token, speechApi.toRequestBody(errorData))
                    .enqueue(new SimpleHttpCallback<>());
        } catch (Exception e) {

        }
    }

    public static void reportPlayEvent(String logId, int playClass) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        // Object values let playClass go into the map as an int, not as a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("playEvent", playClass);
        speechApi.service.videoPlayReport(speechApi.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
    }
}
