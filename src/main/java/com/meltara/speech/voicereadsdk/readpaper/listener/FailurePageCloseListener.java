/*
 * Handles the close tap on the read-paper failure guide page. It reports a close event and
 * finishes the activity without setting a result, so a caller waiting for one gets Android's
 * default cancelled result.
 */
package com.meltara.speech.voicereadsdk.readpaper.listener;

import android.view.View;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperGuideFailureActivity;
import com.meltara.speech.voicereadsdk.util.ClickListener;

public class FailurePageCloseListener extends ClickListener {
    public final SpeechVoiceReadPaperGuideFailureActivity activity;

    public FailurePageCloseListener(SpeechVoiceReadPaperGuideFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        EventReporter.reportEvent("read_paper_failure_page_close_click");
        activity.finish();
    }
}
