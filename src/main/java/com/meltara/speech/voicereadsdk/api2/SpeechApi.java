package com.meltara.speech.voicereadsdk.api2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.api.AdApi;
import com.meltara.speech.voicereadsdk.api.BehaviorApi;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.net.RequestParams;
import com.meltara.speech.voicereadsdk.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad-server client. Its base URL is the setting voice_ad_base_url (res/values/config.xml).
 * Created on first use, after SpeechVoiceSdk.init has set the SDK context.
 */
public class SpeechApi {

    public final AdApi service;
    /** The same client as service (the name some pages use). */
    public final AdApi apiService;
    public final BehaviorApi behaviorService;

    public SpeechApi() {
        String baseUrl = SdkContext.Holder.INSTANCE.getContext().getString(R.string.voice_ad_base_url);
        RetrofitClient client = RetrofitClient.SingletonHolder.instance;
        service = client.create(baseUrl, AdApi.class);
        apiService = service;
        behaviorService = client.create(baseUrl, BehaviorApi.class);
    }

    public static class Holder {
        public static final SpeechApi INSTANCE = new SpeechApi();
    }

    public static class InstanceHolder {
        public static final SpeechApi INSTANCE = Holder.INSTANCE;
    }

    public static class ApiHolder {
        public static final SpeechApi INSTANCE = Holder.INSTANCE;
        public static final SpeechApi instance = Holder.INSTANCE;
    }

    /**
     * The form fields of a request: the common parameters, then the fields of body, which is a
     * map or a bean (its JSON fields). Null values are left out, as Retrofit rejects them.
     */
    public Map<String, Object> toRequestBody(Object body) {
        Map<String, Object> params = new HashMap<>(RequestParams.buildCommonParams().params);
        if (body instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        } else if (body != null) {
            JsonObject json = new Gson().toJsonTree(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    JsonElement value = entry.getValue();
                    params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        return params;
    }

    /** toRequestBody under the names the live pages call it. */
    public Map<String, Object> buildRequestBody(Object body) {
        return toRequestBody(body);
    }

    public Map<String, Object> buildParams(Object body) {
        return toRequestBody(body);
    }

    /** Sends a chat message to the live room of the advert, under the user's nickname. */
    public retrofit2.Call<com.meltara.speech.voicereadsdk.bean.HttpResponse<Object>> postComment(String adId, String content, String nickname) {
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("content", content);
        params.put("nickname", nickname);
        return service.sendImMsg(toRequestBody(params));
    }

    /** Other names the pages use for toRequestBody. */
    public Map<String, Object> createRequestBody(Object body) {
        return toRequestBody(body);
    }

    public Map<String, Object> buildBody(Object body) {
        return toRequestBody(body);
    }

    /** A read of a read plan starts (type 1: from the list page). */
    public retrofit2.Call<com.meltara.speech.voicereadsdk.bean.HttpResponse<com.meltara.speech.voicereadsdk.bean.resp.UploadReadStartResult>> uploadReadStart(String logId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("type", type);
        return service.readStart(toRequestBody(params));
    }

    /**
     * The next easy tasks of the user; from says where the user comes from (1 a task page's
     * reward, 3 an easy task just done).
     */
    public retrofit2.Call<com.meltara.speech.voicereadsdk.bean.HttpResponse<com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskResp>> getEasilyTask(int from, String mediaUserId, String extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", from);
        params.put("mediaUserId", mediaUserId);
        params.put("extra", extra);
        return service.distributeEasyTask(toRequestBody(params));
    }

    /** The easy tasks (logIds, comma-joined) were shown. */
    public retrofit2.Call<com.meltara.speech.voicereadsdk.bean.HttpResponse<Object>> submitLogIds(java.util.List<String> logIds, int easyTaskType, String easyTaskFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("logIds", android.text.TextUtils.join(",", logIds));
        params.put("easyTaskType", easyTaskType);
        params.put("easyTaskFrom", easyTaskFrom);
        return service.easyTaskShowReport(toRequestBody(params));
    }

    /** The easy task was clicked. */
    public retrofit2.Call<com.meltara.speech.voicereadsdk.bean.HttpResponse<Object>> uploadEasyTaskFrom(String logId, int easyTaskType, String easyTaskFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("easyTaskType", easyTaskType);
        params.put("easyTaskFrom", easyTaskFrom);
        return service.easyTaskClickReport(toRequestBody(params));
    }
}
