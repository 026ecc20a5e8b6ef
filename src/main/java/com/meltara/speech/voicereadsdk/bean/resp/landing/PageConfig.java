/*
 * Holds a task page's button texts for the in-progress, downloading and paused states, the copy
 * text, the page tip and one int switch.
 */
package com.meltara.speech.voicereadsdk.bean.resp.landing;

/**
 * Texts and switches of a task page.
 */
public class PageConfig {

    private String overTaskButtonTextInProgress;
    private String copyText;
    private String downloadingButton;
    private String pauseButton;
    /**
     * Int, so an absent value reads as 0.
     */
    private int enableMiuiExperiment;
    private String pageTips;

    public String getOverTaskButtonTextInProgress() {
        return overTaskButtonTextInProgress;
    }

    public String getCopyText() {
        return copyText;
    }

    public String getDownloadingButton() {
        return downloadingButton;
    }

    public String getPauseButton() {
        return pauseButton;
    }

    public int getEnableMiuiExperiment() {
        return enableMiuiExperiment;
    }

    public String getPageTips() {
        return pageTips;
    }
}
