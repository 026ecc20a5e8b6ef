/*
 * Exit click handler for the task list screen. It reports easily_task_exit_click with that
 * activity's trackParams, then asks ReloadHolder's helper to reload.
 */
package com.meltara.speech.voicereadsdk.easytask;

import android.view.View;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.ui.activity.easily.SpeechVoiceEasilyListActivity;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.ReloadHolder;

public class ExitClickListener extends ClickListener {

    public final SpeechVoiceEasilyListActivity activity;

    public ExitClickListener(SpeechVoiceEasilyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        EventReporter.reportEventWithData("easily_task_exit_click", activity.trackParams);
        ReloadHolder.InstanceHolder.helper.reloadExperience();
    }
}
