/*
 * Holds the display data of one live-room good: logo, button text, name, and whether to show a
 * price and which one.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * One good of a live room.
 */
public class LiveVideoGood {

    private String logo;
    private String button;
    private String adName;
    private boolean isShowPrice;
    private String showPrice;

    public String getLogo() {
        return logo;
    }

    public String getButton() {
        return button;
    }

    public String getAdName() {
        return adName;
    }

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public String getShowPrice() {
        return showPrice;
    }

    /**
     * Returns the same field as isShowPrice.
     */
    public boolean isIsShowPrice() {
        return isShowPrice;
    }
}
