/*
 * Request body for the installed-app check report, holding the ad id, log id and source page.
 * SpeechApi.toRequestBody turns its non-null fields into form fields.
 */
package com.meltara.speech.voicereadsdk.bean.req;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;

/**
 * Body of the installed-app check report: the advert and the page it comes from.
 */
public class BaseAppInfo {

    public String adId;
    public String logId;
    public String fromPage;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    /**
     * Sets only adId and logId; fromPage stays null, and so is left out of the request, until
     * setFromPage is called.
     */
    public static BaseAppInfo createFromAdvertDetails(AdvertDistributeDetails details) {
        BaseAppInfo info = new BaseAppInfo();
        info.setAdId(details.getAdId());
        info.setLogId(details.getLogId());
        return info;
    }
}
