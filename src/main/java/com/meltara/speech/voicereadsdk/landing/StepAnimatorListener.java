package com.meltara.speech.voicereadsdk.landing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the step hint animation: runs the step change that waited for it (pendingTask).
 */
public class StepAnimatorListener extends AnimatorListenerAdapter {

    public final LandingStepController controller;

    public StepAnimatorListener(LandingStepController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Runnable task = controller.pendingTask;
        if (task != null) {
            controller.pendingTask = null;
            task.run();
        }
    }
}
