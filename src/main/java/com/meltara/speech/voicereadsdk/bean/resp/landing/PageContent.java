package com.meltara.speech.voicereadsdk.bean.resp.landing;

import java.util.List;

/**
 * Content of the download landing: the app card, its tags and the step-by-step guide.
 */
public class PageContent {

    private List<GuideListDTO> guideList;
    private List<AdTagDTO> adTags;
    private String appIcon;
    private String appName;
    private String adIntroduce;
    private String appButton;
    private List<String> commonWords;

    /** Common phrases of the live room's chat. */
    public List<String> getCommonWords() {
        return commonWords;
    }

    public List<GuideListDTO> getGuideList() {
        return guideList;
    }

    public List<AdTagDTO> getAdTags() {
        return adTags;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAdIntroduce() {
        return adIntroduce;
    }

    public String getAppButton() {
        return appButton;
    }

    /**
     * One guide step: its name, the text and tip under the steps and the action button text.
     */
    public static class GuideListDTO {

        private String stepName;
        private String content;
        private String guideTip;
        private String button;

        public String getStepName() {
            return stepName;
        }

        public String getContent() {
            return content;
        }

        public String getGuideTip() {
            return guideTip;
        }

        public String getButton() {
            return button;
        }

    }

    /**
     * A tag of the app card.
     */
    public static class AdTagDTO {

        private String icon;
        private String text;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

    }
}
