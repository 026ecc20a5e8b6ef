/*
 * Click handler that shows the activity's mall view and asks its taskViewModel to refresh,
 * whichever view was clicked.
 */
package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;
import com.meltara.speech.voicereadsdk.util.ClickListener;

public class OpenMallClickListener extends ClickListener {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public OpenMallClickListener(SpeechVoiceLiveVideoH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mallView.setVisibility(View.VISIBLE);
        activity.taskViewModel.refresh();
    }
}
