/*
 * Handles the confirm tap on the failure guide page. It reports a click event and closes the page
 * with RESULT_OK for whoever opened it for a result, such as ReadCheckCallback with request code
 * 6568.
 */
package com.meltara.speech.voicereadsdk.readpaper.listener;

import android.app.Activity;
import android.view.View;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperGuideFailureActivity;
import com.meltara.speech.voicereadsdk.util.ClickListener;

public class FailurePageConfirmListener extends ClickListener {
    public final SpeechVoiceReadPaperGuideFailureActivity activity;

    public FailurePageConfirmListener(SpeechVoiceReadPaperGuideFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        EventReporter.reportEvent("read_paper_failure_page_click");
        // 返回成功结果
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
