package com.meltara.speech.voicereadsdk.api2;

import com.google.gson.Gson;
import com.meltara.speech.voicereadsdk.bean.ReportDependData;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Behaviour events (page views, clicks) sent to the event report endpoint without waiting for the
 * answer. Each event carries the advert in reportDependData, when one is set.
 */
public class EventReporter {

    public ReportDependData reportDependData;

    public static class ReporterHolder {
        public static final EventReporter INSTANCE = new EventReporter();
    }

    public static void reportEvent(String eventName) {
        reportEventWithData(eventName, Collections.<String, Object>emptyMap());
    }

    public static void reportEventWithData(String eventName, Map<String, Object> data) {
        reportDependEvent(ReporterHolder.INSTANCE.reportDependData, eventName, data);
    }

    public static void reportEventWithParams(String eventName, Map<String, Object> data) {
        reportEventWithData(eventName, data);
    }

    public static EventReporter getInstance() {
        return ReporterHolder.INSTANCE;
    }

    public ReportDependData getDependData() {
        return reportDependData;
    }

    /** An event about the advert of depend (taken earlier, e.g. before a download finished). */
    public static void reportDependEvent(ReportDependData depend, String eventName, Map<String, Object> data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventName", eventName);
        params.put("eventData", new Gson().toJson(data));
        if (depend != null) {
            params.put("logId", depend.logId);
            params.put("adId", depend.adId);
            params.put("tagId", depend.tagId);
            params.put("advertType", depend.advertType);
        }
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        api.behaviorService.behaviorEventReport("Bearer " + PreferenceHelper.getToken(), api.toRequestBody(params))
                .enqueue(new SimpleHttpCallback());
    }

    /** An event of an easy task: its log ids and type go with the data. */
    public static void reportEasyTask(com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskData task, String eventName, Map<String, Object> data) {
        HashMap<String, Object> params = new HashMap<>(data);
        params.put("easyTaskLogId", task.getLogId());
        params.put("easyTaskOpenLogId", task.getOpenLogId());
        params.put("easyTaskAdvertType", task.getAdvertType());
        reportEventWithData(eventName, params);
    }
}
