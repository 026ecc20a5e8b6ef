/*
 * Last audio step: when the second clip ends it adds the third-step view to the overlay and shows
 * it, and it attaches no further listener, so the chain stops here.
 */
package com.meltara.speech.voicereadsdk.guide;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.media.PlayEndListener;

public class ThirdStepListener extends PlayEndListener {

    public final GuideController controller;

    @Override
    public void onPlayEnd(int playCount) {
        controller.guideLayer.addTarget(controller.activity.findViewById(R.id.xlx_voice_guide_third_step));
        controller.guideLayer.show(controller.activity);
    }

    public ThirdStepListener(GuideController controller) {
        this.controller = controller;
    }
}
