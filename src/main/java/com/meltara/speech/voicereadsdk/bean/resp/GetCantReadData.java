/*
 * Help content for an article that will not open: top text, title, a list of steps each with its
 * text and button label, a step video and a read-link text, all filled by Gson from the server.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.List;

/**
 * Help content for an article that cannot be opened.
 */
public class GetCantReadData {

    private String cantOpenTopText;
    private String cantOpenTitle;
    private List<StepData> cantOpenStepList;
    private String cantOpenStepVideo;
    private String readLinkText;

    public String getCantOpenTopText() {
        return cantOpenTopText;
    }

    public String getCantOpenTitle() {
        return cantOpenTitle;
    }

    public List<StepData> getCantOpenStepList() {
        return cantOpenStepList;
    }

    public String getCantOpenStepVideo() {
        return cantOpenStepVideo;
    }

    public String getReadLinkText() {
        return readLinkText;
    }

    /**
     * Static, so Gson can build each step without an outer instance.
     */
    public static class StepData {
        private String text;
        private String button;

        public String getText() {
            return text;
        }

        public String getButton() {
            return button;
        }
    }
}
