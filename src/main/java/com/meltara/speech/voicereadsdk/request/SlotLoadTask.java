/*
 * Builds the advert request body from the slot's user id, extra and nickname plus the device id
 * and OAID, and sends it with the stored login token as a bearer header. The answer goes to the
 * given callback unchanged, so success and error handling belong to whoever built the task.
 */
package com.meltara.speech.voicereadsdk.request;

import android.content.Context;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.util.DeviceInfo;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;

import java.util.HashMap;

/**
 * Asks the server for an advert for the slot. Runs on AdSlotLoader.executor, since reading the
 * device ids touches files; the answer reaches the callback on the main thread.
 */
public class SlotLoadTask implements Runnable {

    public final AdSlotLoader loader;
    public final Context context;
    public final AdSlot adSlot;
    public final HttpCallback<AdvertDistributeDetails> callback;

    public SlotLoadTask(AdSlotLoader loader, Context context, AdSlot adSlot, HttpCallback<AdvertDistributeDetails> callback) {
        this.loader = loader;
        this.context = context;
        this.adSlot = adSlot;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Null values from the slot getters are put into the body as they are.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mediaUserId", adSlot.getUserId());
        params.put("extra", adSlot.getExtra());
        params.put("nickname", adSlot.getNickname());
        params.put("deviceId", DeviceInfo.getDeviceId(context));
        params.put("oaid", DeviceInfo.getOaid(context, null));
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        // Expects a token to have been saved first; the header is "Bearer " followed by whatever
        // getToken returns.
        api.service.distribute("Bearer " + PreferenceHelper.getToken(), api.toRequestBody(params)).enqueue(callback);
    }
}
