package com.meltara.speech.voicereadsdk.bean.resp.distribute;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import java.util.List;

/**
 * One advert handed out by the server for the voice page and the task page after it.
 */
public class AdvertDistributeDetails implements Parcelable {

    private String adId;
    private String logId;
    private String advertType;
    private AdvertTypeData advertTypeData;
    private String trackId;
    private String openLogId;
    private String adName;
    private String adNameSuffix;
    private String iconUrl;
    private String packageName;
    private ReadPackageConfig readPackageConfig;
    private List<String> advertLabelText;
    /** The APK of a download advert, the page of a web advert. */
    private String adUrl;
    /** The slot the advert was loaded for (set by AdSlotLoader, not sent by the server). */
    private AdSlot adSlot;

    public String getAdUrl() {
        return adUrl;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }

    public void setAdSlot(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public String getAdId() {
        return adId;
    }

    public String getLogId() {
        return logId;
    }

    public String getAdvertType() {
        return advertType;
    }

    public AdvertTypeData getAdvertTypeData() {
        return advertTypeData;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getOpenLogId() {
        return openLogId;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdNameSuffix() {
        return adNameSuffix;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public ReadPackageConfig getReadPackageConfig() {
        return readPackageConfig;
    }

    public List<String> getAdvertLabelText() {
        return advertLabelText;
    }

    /** Parcelled as its JSON form, the same shape the server sends. */
    public static final Creator<AdvertDistributeDetails> CREATOR = new Creator<AdvertDistributeDetails>() {
        @Override
        public AdvertDistributeDetails createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AdvertDistributeDetails.class);
        }

        @Override
        public AdvertDistributeDetails[] newArray(int size) {
            return new AdvertDistributeDetails[size];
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
