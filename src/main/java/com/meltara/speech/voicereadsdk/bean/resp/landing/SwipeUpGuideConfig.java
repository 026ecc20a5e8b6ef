/*
 * Holds the server's swipe-up guide page (title, text, list of picture addresses, button label)
 * and carries it between Android components as a Parcelable by writing the whole object as one
 * Gson JSON string and parsing that string back.
 */
package com.meltara.speech.voicereadsdk.bean.resp.landing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

/**
 * The swipe-up guide page of the external task.
 */
public class SwipeUpGuideConfig implements Parcelable {

    private String title;
    private String content;
    private List<String> images;
    private String button;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getButton() {
        return button;
    }

    /** Parcelled as its JSON form, the same shape the server sends. */
    public static final Creator<SwipeUpGuideConfig> CREATOR = new Creator<SwipeUpGuideConfig>() {
        @Override
        public SwipeUpGuideConfig createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel wrote; that string is the whole parcel
            // layout, so both methods must stay paired, and any new non-transient field travels
            // without further parcel code.
            return new Gson().fromJson(in.readString(), SwipeUpGuideConfig.class);
        }

        @Override
        public SwipeUpGuideConfig[] newArray(int size) {
            return new SwipeUpGuideConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-transient field here, so a field holding something Gson cannot
        // serialise would break parcelling.
        dest.writeString(new Gson().toJson(this));
    }

}
