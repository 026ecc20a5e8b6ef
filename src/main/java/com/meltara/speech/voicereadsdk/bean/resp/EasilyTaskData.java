/*
 * Describes one easy follow-up task as Gson reads it from the server: ids, name, icon, url, advert
 * type and its data, plus button texts in EasyTaskConfig. Its one client-side state is
 * taskStarted, which is transient, so it never enters or leaves the JSON. transformToAdvertDetails
 * reuses the task as an advert by a JSON round trip, and transformToLandingPage wraps that advert
 * in a landing page.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import com.google.gson.Gson;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertTypeData;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import java.util.List;

/**
 * One easy follow-up task.
 */
public class EasilyTaskData {

    private String logId;
    private String openLogId;
    private String adName;
    private String iconUrl;
    private String adUrl;
    private boolean urlScheme;
    private String advertType;
    private AdvertTypeData advertTypeData;
    private EasyTaskConfig easyTaskConfig;
    /** The ad was opened (EasilyTaskPerformer2.openAd); the next click checks the task. */
    private transient boolean taskStarted;

    public boolean isTaskStarted() {
        return taskStarted;
    }

    public void setTaskStarted(boolean taskStarted) {
        this.taskStarted = taskStarted;
    }

    /** The task as an advert: the fields both share (ids, name, icon, url, type and its data). */
    public AdvertDistributeDetails transformToAdvertDetails() {
        // The task is written to JSON and read back as an AdvertDistributeDetails, so only fields
        // whose JSON names match there carry over, and any others are ignored; taskStarted, being
        // transient, never takes part.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), AdvertDistributeDetails.class);
    }

    /** A landing page of the task, holding the task as its advert. */
    public LandingPageDetails transformToLandingPage() {
        // Only the advert details are set on the page; the rest of LandingPageDetails keeps
        // whatever its constructor gives.
        LandingPageDetails page = new LandingPageDetails();
        page.setAdvertDetails(transformToAdvertDetails());
        return page;
    }

    public String getLogId() {
        return logId;
    }

    public String getOpenLogId() {
        return openLogId;
    }

    public String getAdName() {
        return adName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public boolean isUrlScheme() {
        return urlScheme;
    }

    public String getAdvertType() {
        return advertType;
    }

    public AdvertTypeData getAdvertTypeData() {
        return advertTypeData;
    }

    public EasyTaskConfig getEasyTaskConfig() {
        return easyTaskConfig;
    }

    public static class EasyTaskConfig {
        private String overTaskButtonText;
        private List<String> taskButtonText;
        private String taskButtonTextDoing;
        private String hasGetRewardText;

        public String getOverTaskButtonText() {
            return overTaskButtonText;
        }

        public List<String> getTaskButtonText() {
            return taskButtonText;
        }

        public String getTaskButtonTextDoing() {
            return taskButtonTextDoing;
        }

        public String getHasGetRewardText() {
            return hasGetRewardText;
        }
    }
}
