/*
 * Holds the texts, picture and buttons of the quit dialog together with the guide-step audio
 * links; both ReadPackageConfig and AdvertTypeConfig reference it for their quit dialogs.
 */
package com.meltara.speech.voicereadsdk.bean.resp.landing;

import java.util.List;

/**
 * Server-configured quit dialog, plus the audio of the first-use guide steps.
 */
public class GlobalQuitDialogConfig {

    private String title;
    private String titlePic;
    private String content;
    private String exitButton;
    /**
     * The button texts as a list, separate from the single exitButton text; null when not sent.
     */
    private List<String> button;
    private String firstStepGuideAudio;
    private String secondStepGuideAudio;
    /**
     * Primitive booleans, so a missing key reads as false.
     */
    private boolean useServiceGuideFirstStepAudio;
    private boolean useServiceGuideSecondStepAudio;

    public String getTitle() {
        return title;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public String getContent() {
        return content;
    }

    public String getExitButton() {
        return exitButton;
    }

    public List<String> getButton() {
        return button;
    }

    public String getFirstStepGuideAudio() {
        return firstStepGuideAudio;
    }

    public String getSecondStepGuideAudio() {
        return secondStepGuideAudio;
    }

    public boolean isUseServiceGuideFirstStepAudio() {
        return useServiceGuideFirstStepAudio;
    }

    public boolean isUseServiceGuideSecondStepAudio() {
        return useServiceGuideSecondStepAudio;
    }
}
