/*
 * Carries the ids of one advert (log, ad, tag, type and track id) as public fields, built from an
 * AdvertDistributeDetails or read back from a Parcel. EventReporter adds logId, adId, tagId and
 * advertType to each event; trackId is kept but is not among those.
 */
package com.meltara.speech.voicereadsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;

/**
 * The advert every behaviour event belongs to, sent along with each event. It is kept across
 * process death in the activities' saved state.
 */
public class ReportDependData implements Parcelable {

    public String logId;
    public String adId;
    public String tagId;
    public String advertType;
    public String trackId;

    public ReportDependData(AdvertDistributeDetails details) {
        logId = details.getLogId();
        adId = details.getAdId();
        // With no type data the tagId is null; EventReporter still puts it into the event map, and
        // toRequestBody then drops it as a null value.
        tagId = details.getAdvertTypeData() == null ? null : details.getAdvertTypeData().getTagId();
        advertType = details.getAdvertType();
        trackId = details.getTrackId();
    }

    /**
     * The five strings are read in exactly the order writeToParcel writes them, so a new field
     * must go at the same place in both, or every later field shifts.
     */
    public ReportDependData(Parcel in) {
        logId = in.readString();
        adId = in.readString();
        tagId = in.readString();
        advertType = in.readString();
        trackId = in.readString();
    }

    public static final Creator<ReportDependData> CREATOR = new Creator<ReportDependData>() {
        @Override
        public ReportDependData createFromParcel(Parcel in) {
            return new ReportDependData(in);
        }

        @Override
        public ReportDependData[] newArray(int size) {
            return new ReportDependData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logId);
        dest.writeString(adId);
        dest.writeString(tagId);
        dest.writeString(advertType);
        dest.writeString(trackId);
    }
}
