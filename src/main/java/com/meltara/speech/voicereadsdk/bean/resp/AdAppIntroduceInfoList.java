package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * One subtitle of the material audio: its text, when it starts (seconds) and whether the poster switches.
 */
public class AdAppIntroduceInfoList {

    private String text;
    private String timeLine;
    private boolean switchImg;

    public String getText() {
        return text;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public boolean isSwitchImg() {
        return switchImg;
    }

}
