/*
 * Runnable that sets the activity's answer flow back to step 2, then refreshes the answer state so
 * the views match.
 */
package com.meltara.speech.voicereadsdk.landing;

import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingBaseActivity;

public class ResetStepTask implements Runnable {

    public final MultipleLandingBaseActivity activity;

    public ResetStepTask(MultipleLandingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.answerStep = 2;
        activity.refreshAnswerState();
    }

}
