/*
 * When a MotionLayout transition completes, it plays the step-guide animation: shake arrow one,
 * pulse step 1, shake arrow two, pulse step 2, with a StepAnimatorListener attached. It then posts
 * a StepTransitionStateTask, so that work runs after this callback returns.
 */
package com.meltara.speech.voicereadsdk.landing;

import android.animation.AnimatorSet;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity;

public class StepTransitionListener extends TransitionAdapter {

    public final MultipleLandingActivity activity;

    public StepTransitionListener(MultipleLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        super.onTransitionCompleted(motionLayout, currentId);

        // 执行动效
        LandingStepController controller = activity.stepController;
        AnimatorSet animatorSet = new AnimatorSet();
        // playSequentially starts each animator when the previous one ends, for 500 + 800 + 500 +
        // 800 = 2600 ms in total.
        animatorSet.playSequentially(controller.createShakeAnimator(R.id.xlx_voice_iv_step_next1),
                controller.createScaleAnimator(1),
                controller.createShakeAnimator(R.id.xlx_voice_iv_step_next2),
                controller.createScaleAnimator(2));
        animatorSet.addListener(new StepAnimatorListener(controller));
        animatorSet.start();

        motionLayout.post(new StepTransitionStateTask(activity, this));
    }
}
