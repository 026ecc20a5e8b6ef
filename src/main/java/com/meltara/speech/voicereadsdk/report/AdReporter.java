/*
 * Holds no state: every method passes its arguments straight through and returns nothing, so any
 * change in what is sent belongs in request.EventReporter. The page view takes a logId and tagId,
 * the landing view the whole advert, the error report a code, message and logId, and the play
 * event a logId with the play class unchanged.
 */
package com.meltara.speech.voicereadsdk.report;

import com.meltara.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.request.EventReporter;

/**
 * The advert reports of the mall and live pages, under the name those pages use: each one is
 * request.EventReporter's.
 */
public class AdReporter {

    public static void reportPageView(String logId, String tagId) {
        EventReporter.reportPageView(logId, tagId);
    }

    public static void reportLandingPageView(AdvertDistributeDetails data) {
        EventReporter.reportLandingPageView(data);
    }

    public static void reportInstalledApps(BaseAppInfo baseInfo) {
        EventReporter.reportInstalledApps(baseInfo);
    }

    public static void reportError(int errorCode, String message, String logId) {
        EventReporter.reportError(errorCode, message, logId);
    }

    public static void reportPlayEvent(String logId, int playClass) {
        EventReporter.reportPlayEvent(logId, playClass);
    }
}
