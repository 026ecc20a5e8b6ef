package com.meltara.speech.voicereadsdk.bean;

/**
 * Download by H5 page (download method 2): the button text.
 */
public class DownloadH5Config {

    private String btnOpen;

    public String getBtnOpen() {
        return btnOpen;
    }

}
