/*
 * Holds a live video's goods list and moves between Android components as one Gson JSON string,
 * which writeToParcel writes whole and createFromParcel parses back into a new instance.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

/**
 * Goods and cards shown over a live video.
 */
public class LiveVideoAccessory implements Parcelable {

    private List<LiveVideoGood> goods;

    public List<LiveVideoGood> getGoods() {
        return goods;
    }

    /** Parcelled as its JSON form, the same shape the server sends. */
    public static final Creator<LiveVideoAccessory> CREATOR = new Creator<LiveVideoAccessory>() {
        @Override
        public LiveVideoAccessory createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel wrote; when that JSON has no goods, goods
            // stays null.
            return new Gson().fromJson(in.readString(), LiveVideoAccessory.class);
        }

        @Override
        public LiveVideoAccessory[] newArray(int size) {
            return new LiveVideoAccessory[size];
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
