package com.meltara.speech.voicereadsdk.bean.resp.landing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

/**
 * The read-failure guide: a title, the guide pages and the button.
 */
public class StrategyDialogConfig implements Parcelable {

    private String title;
    private List<GuideItem> guideList;
    private String button;
    /** A tutorial video shown above the guide, when set. */
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<GuideItem> getGuideList() {
        return guideList;
    }

    public String getButton() {
        return button;
    }

    /** Parcelled as its JSON form, the same shape the server sends. */
    public static final Creator<StrategyDialogConfig> CREATOR = new Creator<StrategyDialogConfig>() {
        @Override
        public StrategyDialogConfig createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), StrategyDialogConfig.class);
        }

        @Override
        public StrategyDialogConfig[] newArray(int size) {
            return new StrategyDialogConfig[size];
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

    /**
     * One page of the guide: a picture and its text.
     */
    public static class GuideItem {

        private String image;
        private String text;

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

    }
}
