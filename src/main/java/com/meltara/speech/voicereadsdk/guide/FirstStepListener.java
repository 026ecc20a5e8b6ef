/*
 * First audio step of the guide. When the current clip ends, it rebuilds the overlay around the
 * first-step view, the record button and optionally the gesture hint, then shows it. It then plays
 * the next clip with a SecondStepListener attached, so the end of each clip starts the next step.
 */
package com.meltara.speech.voicereadsdk.guide;

import android.view.View;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.livevideo.GuideMask;
import com.meltara.speech.voicereadsdk.livevideo.GuideOverlay;
import com.meltara.speech.voicereadsdk.media.PlayEndListener;

public class FirstStepListener extends PlayEndListener {

    public final GuideController controller;

    @Override
    public void onPlayEnd(int playCount) {
        // The overlay comes down before the new targets are added and goes back up at show below.
        controller.guideLayer.dismiss(controller.activity);

        GuideOverlay overlay = controller.guideLayer;
        View firstStepView = controller.activity.findViewById(R.id.xlx_voice_guide_first_step);
        GuideMask mask = new GuideMask(overlay, firstStepView);
        GuideOverlay.Target target = new GuideOverlay.Target(overlay, firstStepView, mask);
        overlay.targets.add(target);
        controller.guideLayer.addTarget(controller.activity.findViewById(R.id.xlx_voice_detail_record_btn));
        // The gesture target is added only when the guide tips flag equals 1.
        if (controller.details.getReadPackageConfig().getGuideTipsIsShow() == 1) {
            controller.guideLayer.addTarget(controller.activity.findViewById(R.id.xlx_voice_iv_gesture));
        }
        controller.guideLayer.show(controller.activity);

        String uri;
        if (controller.quitDialogConfig.isUseServiceGuideFirstStepAudio()) {
            uri = controller.quitDialogConfig.getFirstStepGuideAudio();
        } else {
            uri = "asset:///guide_first_step_audio.mp3";
        }
        // The listener is set before play so the end of this clip triggers the second step.
        controller.audioStrategy.setMediaListener(new SecondStepListener(controller));
        controller.audioStrategy.play(uri);
    }

    public FirstStepListener(GuideController controller) {
        this.controller = controller;
    }
}
