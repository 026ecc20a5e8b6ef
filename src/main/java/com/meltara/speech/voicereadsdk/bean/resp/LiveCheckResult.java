package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * Answer of the live-room check: done, or the seconds still needed; showPopup 1 asks for the
 * reward popup.
 */
public class LiveCheckResult {

    private boolean result;
    private int needSecond;
    private int showPopup;

    public boolean isResult() {
        return result;
    }

    public int getNeedSecond() {
        return needSecond;
    }

    public int getShowPopup() {
        return showPopup;
    }
}
