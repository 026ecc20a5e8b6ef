package com.meltara.speech.voicereadsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A reward as shown to the user: the count of the first reward and a name made of its unit and
 * any further rewards ("0.3元+10金币").
 */
public class AdReward implements Parcelable {

    private float rewardCount;
    private String rewardName;

    public AdReward() {
        this(0f, "");
    }

    public AdReward(float rewardCount, String rewardName) {
        this.rewardCount = rewardCount;
        this.rewardName = rewardName;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    /**
     * The count without trailing zeros: 0.30 gives "0.3", 10.0 gives "10".
     */
    public String getFormatRewardCount() {
        return new BigDecimal(String.valueOf(rewardCount)).stripTrailingZeros().toPlainString();
    }

    /**
     * Count and name together, e.g. "0.3元".
     */
    public String getRewardInfo() {
        return getFormatRewardCount() + (rewardName == null ? "" : rewardName);
    }

    public static final Creator<AdReward> CREATOR = new Creator<AdReward>() {
        @Override
        public AdReward createFromParcel(Parcel in) {
            return new AdReward(in.readFloat(), in.readString());
        }

        @Override
        public AdReward[] newArray(int size) {
            return new AdReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(rewardCount);
        dest.writeString(rewardName);
    }
}
