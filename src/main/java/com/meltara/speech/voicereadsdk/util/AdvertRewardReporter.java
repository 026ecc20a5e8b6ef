/*
 * Reports an advert reward to the server. Only when the check call succeeds does it record a
 * tracking event and then call RewardVerifyNotifier for the same ad details. The request body
 * carries just the log id and the tag id taken from the details.
 */
package com.meltara.speech.voicereadsdk.util;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.resp.AdCheck;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.landing2.RewardVerifyNotifier;
import com.meltara.speech.voicereadsdk.net.HttpCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdvertRewardReporter {

    public static void reportReward(final AdvertDistributeDetails details) {

        SpeechApi speechApi = SpeechApi.ApiHolder.INSTANCE;

        String str = details.getLogId();
        // Both details and its advert type data must be non-null; a null here throws before any
        // request is sent.
        String adIdCode = details.getAdvertTypeData().getTagId();

        speechApi.getClass();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("logId", str);
        dataMap.put("tagId", adIdCode);

        speechApi.service.
                advertCheck(speechApi.toRequestBody(dataMap)).
                enqueue(new HttpCallback<AdCheck>() {
                    // The AdCheck body is not inspected: any success response records the event
                    // first and then notifies.
                    @Override
                    public void onSuccess(AdCheck adCheck) {
                        EventTracker.trackEvent("client_get_reward_general", details, Collections.emptyMap());

                        RewardVerifyNotifier.notifyRewardVerify(details);
                    }
                });
    }
}
