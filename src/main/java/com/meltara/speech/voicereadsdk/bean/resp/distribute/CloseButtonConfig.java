package com.meltara.speech.voicereadsdk.bean.resp.distribute;

/**
 * The voice page's close button: its text and the seconds before it shows.
 */
public class CloseButtonConfig {

    private String buttonText;
    private int showWaitSecond;

    public String getButtonText() {
        return buttonText;
    }

    public int getShowWaitSecond() {
        return showWaitSecond;
    }
}
