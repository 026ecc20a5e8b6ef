/*
 * Requests the live video accessory list for one advert, using its id, log id and type, and passes
 * the result to the caller's callback.
 */
package com.meltara.speech.voicereadsdk.request;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoAccessory;
import com.meltara.speech.voicereadsdk.net.HttpCallback;

import java.util.HashMap;

public class AccessoryRepository {

    public void fetchLiveVideoAccessory(String advertId, String advertLogId, String type, final HttpCallback<LiveVideoAccessory> httpCallback) {
        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        HashMap<String, String> params = new HashMap<>();
        params.put("adId", advertId);
        params.put("logId", advertLogId);
        params.put("type", type);
        // Only onSuccess is overridden in the wrapping callback, so the caller's callback hears
        // only about successful responses and gets nothing from the other outcomes.
        speechApi.service.liveAccessoryList(speechApi.toRequestBody(params)).enqueue(new HttpCallback<LiveVideoAccessory>() {
            @Override
            public void onSuccess(LiveVideoAccessory result) {
                httpCallback.onSuccess(result);
            }
        });
    }
}
