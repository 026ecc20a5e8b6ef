/*
 * Holds the easy tasks the server hands out together with the page config around them, and passes
 * between components as a Parcelable.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.meltara.speech.voicereadsdk.bean.resp.landing.PageConfig;
import java.util.List;

/**
 * An easy follow-up task and the page texts around it.
 */
public class EasilyTaskResp implements Parcelable {

    private List<EasilyTaskData> easyTaskData;
    private PageConfig pageConfig;

    public List<EasilyTaskData> getEasyTaskData() {
        return easyTaskData;
    }

    public PageConfig getPageConfig() {
        return pageConfig;
    }

    /** Parcelled as its JSON form, the same shape the server sends. */
    public static final Creator<EasilyTaskResp> CREATOR = new Creator<EasilyTaskResp>() {
        @Override
        public EasilyTaskResp createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), EasilyTaskResp.class);
        }

        @Override
        public EasilyTaskResp[] newArray(int size) {
            return new EasilyTaskResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object is written as one JSON string and createFromParcel parses it back, so
        // the nested EasilyTaskData and PageConfig need no Parcelable code of their own; their
        // transient taskStarted flags come back false.
        dest.writeString(new Gson().toJson(this));
    }
}
