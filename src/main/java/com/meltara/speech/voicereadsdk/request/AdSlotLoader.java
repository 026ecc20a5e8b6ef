/*
 * A singleton whose one piece of state, landingPageDetails, ties loading to showing. loadVoiceAd
 * clears it, then starts the advert request directly when a token is stored, or first logs in on
 * the single-thread executor and saves the returned token. When the advert comes back, loadPage
 * fetches its page config, stores it and tells the load listener. showVoiceAd takes the stored
 * page and clears it, so each loaded advert opens once at most. Each failing step in the chain
 * reaches onAdLoadError with the server's code and message.
 */
package com.meltara.speech.voicereadsdk.request;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.ReportDependData;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.bean.resp.LoginResult;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdLoadListener;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity;
import com.meltara.speech.voicereadsdk.util.DeviceInfo;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ad manager (SpeechVoiceSdk.getAdManger): loads one voice advert for a slot (login when no
 * token is stored, then the advert, then its page config) and shows it once on the voice page.
 */
public class AdSlotLoader {

    /** Error code of showVoiceAd when no loaded advert is waiting. */
    public static final int ERROR_NOT_READY = 1001;

    /**
     * A single thread, so login requests run one at a time in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class Holder {
        public static final AdSlotLoader INSTANCE = new AdSlotLoader();
    }

    /** The loaded advert with its page config; null until loaded and again once shown. */
    public volatile LandingPageDetails landingPageDetails;

    public boolean isReady() {
        return landingPageDetails != null;
    }

    public void loadVoiceAd(final Context context, final AdSlot adSlot, final VoiceAdLoadListener listener) {
        // The slot goes into the shared SdkContext at once, replacing any earlier one.
        SdkContext.Holder.INSTANCE.adSlot = adSlot;
        // Cleared so isReady is false while this load runs, and an advert from an earlier load can
        // no longer be shown.
        landingPageDetails = null;
        final SlotLoadRunnable loadRunnable = new SlotLoadRunnable(this, new AtomicBoolean(false), context.getApplicationContext(), adSlot,
                new HttpCallback<AdvertDistributeDetails>() {
                    @Override
                    public void onSuccess(AdvertDistributeDetails details) {
                        // The slot is attached to the advert before its page config is fetched, so
                        // the details carry the slot they were loaded for.
                        details.setAdSlot(adSlot);
                        loadPage(details, listener);
                    }

                    @Override
                    public void onError(ApiError error) {
                        listener.onAdLoadError(error.code, error.message);
                    }
                });
        // A stored token skips login and the advert request starts directly.
        if (!TextUtils.isEmpty(PreferenceHelper.getToken())) {
            loadRunnable.run();
            return;
        }
        login(context.getApplicationContext(), adSlot, new HttpCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The token is kept both in PreferenceHelper.token for this process and in the
                // prefs under speech_token for later launches.
                PreferenceHelper.token = result.getToken();
                PreferenceHelper.getPrefs().edit().putString("speech_token", result.getToken()).apply();
                loadRunnable.run();
            }

            @Override
            public void onError(ApiError error) {
                // A failed login ends the load; the advert is never requested.
                listener.onAdLoadError(error.code, error.message);
            }
        });
    }

    public void login(final Context context, final AdSlot adSlot, final HttpCallback<LoginResult> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                VoiceConfig config = SdkContext.Holder.INSTANCE.voiceConfig;
                HashMap<String, Object> params = new HashMap<>();
                // appId is sent as null when no VoiceConfig has been set.
                params.put("appId", config == null ? null : config.getAppId());
                params.put("mediaUserId", adSlot.getUserId());
                params.put("deviceId", DeviceInfo.getDeviceId(context));
                params.put("oaid", DeviceInfo.getOaid(context, null));
                SpeechApi api = SpeechApi.Holder.INSTANCE;
                api.service.login(api.toRequestBody(params)).enqueue(callback);
            }
        });
    }

    /**
     * Fetches the advert's page config; the advert is ready once it arrives.
     */
    public void loadPage(final AdvertDistributeDetails details, final VoiceAdLoadListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("adId", details.getAdId());
        params.put("logId", details.getLogId());
        // Assumes the advert has type data; getAdvertTypeData returning null would throw here.
        params.put("tagId", details.getAdvertTypeData().getTagId());
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        api.service.landingPage(api.toRequestBody(params)).enqueue(new HttpCallback<LandingPageDetails>() {
            @Override
            public void onSuccess(LandingPageDetails page) {
                page.setAdvertDetails(details);
                // Stored before the listener is told, so isReady is already true inside
                // onAdLoadSuccess and the host may call showVoiceAd from there.
                landingPageDetails = page;
                listener.onAdLoadSuccess(RewardUtils.getAdReward(details).getRewardInfo());
            }

            @Override
            public void onError(ApiError error) {
                listener.onAdLoadError(error.code, error.message);
            }
        });
    }

    /**
     * Opens the voice page of the loaded advert, which is then used up; without one the listener
     * gets ERROR_NOT_READY.
     */
    public void showVoiceAd(Context context, VoiceAdListener listener) {
        // The volatile field is read once, so the null check and the later use see the same page.
        LandingPageDetails page = landingPageDetails;
        if (page == null) {
            listener.onAdError(ERROR_NOT_READY);
            return;
        }
        // Cleared before the page opens, so a second call gets ERROR_NOT_READY.
        landingPageDetails = null;
        SdkContext.Holder.INSTANCE.voiceAdListener = listener;
        // The report data is set before the page starts, so the page's reports carry this advert's
        // details.
        EventReporter.ReporterHolder.INSTANCE.reportDependData = new ReportDependData(page.getAdvertDetails());
        Intent intent = new Intent(context, SpeechVoiceOpenActivity.class);
        intent.putExtra("extra_landing_page_details", page);
        if (!(context instanceof android.app.Activity)) {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // onAdShow comes as soon as the start is requested, not when the page is on screen.
        listener.onAdShow();
    }
}
