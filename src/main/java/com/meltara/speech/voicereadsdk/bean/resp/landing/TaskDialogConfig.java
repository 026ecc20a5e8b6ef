package com.meltara.speech.voicereadsdk.bean.resp.landing;

import java.util.List;

/**
 * The task dialog: its steps (awardProcess) and the jump button of the first step.
 */
public class TaskDialogConfig {

    private List<AwardProcess> awardProcess;
    private String firstStepJumpButton;
    private String buttonText;

    public List<AwardProcess> getAwardProcess() {
        return awardProcess;
    }

    public String getFirstStepJumpButton() {
        return firstStepJumpButton;
    }

    public void setFirstStepJumpButton(String firstStepJumpButton) {
        this.firstStepJumpButton = firstStepJumpButton;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * One step of the task dialog.
     */
    public static class AwardProcess {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

    }
}
