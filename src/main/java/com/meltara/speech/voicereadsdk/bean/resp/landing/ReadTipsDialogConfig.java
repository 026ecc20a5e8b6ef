package com.meltara.speech.voicereadsdk.bean.resp.landing;

/**
 * The reply-tips dialog of the read plan (no messages left to send).
 */
public class ReadTipsDialogConfig {

    private String title;
    private String content;
    private String image;
    private String button;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getButton() {
        return button;
    }

}
