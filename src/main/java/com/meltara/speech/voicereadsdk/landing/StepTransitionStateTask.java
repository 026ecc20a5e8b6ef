package com.meltara.speech.voicereadsdk.landing;

import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity;

/**
 * After the page's entrance transition: the transition listener is taken off (the hint plays
 * once) and the guide shows the current step.
 */
public class StepTransitionStateTask implements Runnable {

    public final MultipleLandingActivity activity;
    public final StepTransitionListener listener;

    public StepTransitionStateTask(MultipleLandingActivity activity, StepTransitionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (activity.views.motionLayout != null) {
            activity.views.motionLayout.setTransitionListener(null);
        }
        activity.stepController.updateStep(activity.stepController.currentStep);
    }
}
