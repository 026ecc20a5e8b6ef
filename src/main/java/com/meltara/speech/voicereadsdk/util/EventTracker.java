/*
 * Builds the data map for an event about one advert and hands it to
 * EventReporter.reportEventWithData. Every overload ends in the three-argument trackEvent on
 * AdvertDistributeDetails. That method copies the extra map, then adds logId, adId, advertType
 * and, when type data is present, tagId. Those keys replace any extra entries with the same names.
 * The LandingPageDetails overloads pass on the advert details they hold.
 */
package com.meltara.speech.voicereadsdk.util;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Behaviour events about one advert: the advert's ids are added to the event data.
 */
public class EventTracker {

    public static void trackEvent(String eventName, AdvertDistributeDetails details) {
        // An empty map makes the event carry only the advert's ids.
        trackEvent(eventName, details, Collections.<String, Object>emptyMap());
    }

    public static void trackEvent(String eventName, AdvertDistributeDetails details, Map<String, Object> extra) {
        // Writing into a copy leaves the caller's map untouched, including the immutable empty map
        // passed by the two-argument form.
        HashMap<String, Object> data = new HashMap<>(extra);
        // With null details the event is still reported, carrying only the extra data.
        if (details != null) {
            data.put("logId", details.getLogId());
            data.put("adId", details.getAdId());
            data.put("advertType", details.getAdvertType());
            if (details.getAdvertTypeData() != null) {
                data.put("tagId", details.getAdvertTypeData().getTagId());
            }
        }
        EventReporter.reportEventWithData(eventName, data);
    }

    public static void trackEvent(String eventName, LandingPageDetails details) {
        // The landing details themselves must not be null; a null advert inside them is reported
        // without ids.
        trackEvent(eventName, details.getAdvertDetails());
    }

    public static void trackEvent(String eventName, LandingPageDetails details, Map<String, Object> extra) {
        trackEvent(eventName, details.getAdvertDetails(), extra);
    }

    /** The finished-task event of a live task (same shape as trackEvent). */
    public static void taskPlayFinish(String eventName, AdvertDistributeDetails details, Map<String, Object> extra) {
        trackEvent(eventName, details, extra);
    }

    /** trackEvent under the names the task pages use. */
    public static void track(String eventName, LandingPageDetails details) {
        trackEvent(eventName, details);
    }

    @SuppressWarnings("unchecked")
    public static void track(String eventName, AdvertDistributeDetails details, Map<String, ?> extra) {
        // The cast is only read through the HashMap copy, so values of any type pass through
        // unchanged.
        trackEvent(eventName, details, (Map<String, Object>) extra);
    }

    public static void trackAdvertEvent(String eventName, AdvertDistributeDetails details, Map<String, Object> extra) {
        trackEvent(eventName, details, extra);
    }
}
