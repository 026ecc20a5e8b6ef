/*
 * Click handler on the live video screen that only asks the activity's taskViewModel to refresh;
 * which view was clicked is ignored.
 */
package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;
import com.meltara.speech.voicereadsdk.util.ClickListener;

public class ActionClickListener extends ClickListener {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public ActionClickListener(SpeechVoiceLiveVideoH5Activity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.taskViewModel.refresh();
    }
}
