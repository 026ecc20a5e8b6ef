/*
 * Task kept in the record button's task list; when cancelled it removes itself from that list and
 * releases the guide controller, which takes down a guide still on screen.
 */
package com.meltara.speech.voicereadsdk.guide;

import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

public class RemoveImageTask extends XlxVoiceCustomVoiceImage.Task {

    public final GuideController controller2;
    public final XlxVoiceCustomVoiceImage controller;

    @Override
    public void cancel() {
        controller.tasks.remove(this);
        controller2.release();
    }

    public RemoveImageTask(GuideController controller2, XlxVoiceCustomVoiceImage controller) {
        this.controller2 = controller2;
        this.controller = controller;
    }
}
