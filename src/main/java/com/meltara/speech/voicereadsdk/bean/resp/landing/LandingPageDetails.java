package com.meltara.speech.voicereadsdk.bean.resp.landing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskData;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;

/**
 * Page config of an advert; advertDetails is the advert itself, set by the SDK after the page
 * config arrives.
 */
public class LandingPageDetails implements Parcelable {

    private AdvertDistributeDetails advertDetails;
    private AdvertTypeConfig advertTypeConfig;
    private MaterialConfig materialConfig;
    private RewardTipsConfig rewardTipsConfig;
    /** 2: the app is downloaded from an H5 page (DownloadH5Config); else the APK directly. */
    private int downloadMethod;
    private int pageQuitDialogIsShow;
    /** Set when an easy follow-up task may be offered after the reward of this page. */
    private EasilyTaskData.EasyTaskConfig easyTaskConfig;

    public AdvertTypeConfig getAdvertTypeConfig() {
        return advertTypeConfig;
    }

    public MaterialConfig getMaterialConfig() {
        return materialConfig;
    }

    public RewardTipsConfig getRewardTipsConfig() {
        return rewardTipsConfig;
    }

    public int getDownloadMethod() {
        return downloadMethod;
    }

    public int getPageQuitDialogIsShow() {
        return pageQuitDialogIsShow;
    }

    public EasilyTaskData.EasyTaskConfig getEasyTaskConfig() {
        return easyTaskConfig;
    }

    public void setEasyTaskConfig(EasilyTaskData.EasyTaskConfig easyTaskConfig) {
        this.easyTaskConfig = easyTaskConfig;
    }

    public AdvertDistributeDetails getAdvertDetails() {
        return advertDetails;
    }

    public void setAdvertDetails(AdvertDistributeDetails advertDetails) {
        this.advertDetails = advertDetails;
    }

    /** Parcelled as its JSON form, the same shape the server sends. */
    public static final Creator<LandingPageDetails> CREATOR = new Creator<LandingPageDetails>() {
        @Override
        public LandingPageDetails createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LandingPageDetails.class);
        }

        @Override
        public LandingPageDetails[] newArray(int size) {
            return new LandingPageDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
