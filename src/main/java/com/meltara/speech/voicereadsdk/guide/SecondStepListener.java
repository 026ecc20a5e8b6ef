/*
 * Second audio step of the guide: when the first clip ends, it adds the second-step view and a
 * masked target around the ad content text. It then shows the overlay and plays the second clip
 * with a ThirdStepListener attached.
 */
package com.meltara.speech.voicereadsdk.guide;

import android.view.View;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.livevideo.GuideMask;
import com.meltara.speech.voicereadsdk.livevideo.GuideOverlay;
import com.meltara.speech.voicereadsdk.media.PlayEndListener;

public class SecondStepListener extends PlayEndListener {

    public final GuideController controller;

    @Override
    public void onPlayEnd(int playCount) {
        // Unlike the first step, nothing is dismissed before these targets are added.
        controller.guideLayer.addTarget(controller.activity.findViewById(R.id.xlx_voice_guide_second_step));

        GuideOverlay overlay = controller.guideLayer;
        View adContentView = controller.activity.findViewById(R.id.xlx_voice_detail_ad_content);
        GuideMask mask = new GuideMask(overlay, adContentView);
        GuideOverlay.Target target = new GuideOverlay.Target(overlay, adContentView, mask);
        overlay.targets.add(target);
        controller.guideLayer.show(controller.activity);

        String uri;
        // Uses the server-supplied audio URI when the config flag is set, otherwise the bundled
        // asset clip.
        if (controller.quitDialogConfig.isUseServiceGuideSecondStepAudio()) {
            uri = controller.quitDialogConfig.getSecondStepGuideAudio();
        } else {
            uri = "asset:///guide_second_step_audio.mp3";
        }
        controller.audioStrategy.setMediaListener(new ThirdStepListener(controller));
        controller.audioStrategy.play(uri);
    }

    public SecondStepListener(GuideController controller) {
        this.controller = controller;
    }
}
