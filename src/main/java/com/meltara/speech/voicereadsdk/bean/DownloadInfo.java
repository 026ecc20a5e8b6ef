/*
 * Holds what one advert download needs as a plain mutable bean. createFromAdvertDetails copies the
 * advert's ad id, log id, tag id, package name and name from an AdvertDistributeDetails. The
 * caller then fills in the url and save path with the setters.
 */
package com.meltara.speech.voicereadsdk.bean;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;

/**
 * One file to download for an advert: where from, where to and which advert (for the reports).
 */
public class DownloadInfo {

    /**
     * Not copied from the advert details; the caller sets it with setUrl after
     * createFromAdvertDetails.
     */
    private String url;
    private String title;
    private String adId;
    private String logId;
    private String tagId;
    private String packageName;
    /**
     * Left null by createFromAdvertDetails; only setSavePath fills it.
     */
    private String savePath;

    /** The advert's ids, package and name; url and save path are set by the caller. */
    public static DownloadInfo createFromAdvertDetails(AdvertDistributeDetails details) {
        DownloadInfo info = new DownloadInfo();
        info.setAdId(details.getAdId());
        info.setLogId(details.getLogId());
        // The tag id lives in the advert's type data, which can be absent; then tagId stays null
        // instead of the copy throwing.
        if (details.getAdvertTypeData() != null) {
            info.setTagId(details.getAdvertTypeData().getTagId());
        }
        info.setPackageName(details.getPackageName());
        info.setTitle(details.getAdName());
        return info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
