/*
 * Handles clicks on the landing page's download action: each single click passes the activity's ad
 * detail and page details to DownloadStarter, together with the event name
 * "landing_download_click".
 */
package com.meltara.speech.voicereadsdk.landing;

import android.view.View;

import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceDuplicatesExcludeQuestionLandingActivity;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.DownloadStarter;

public class DownloadClickListener extends ClickListener {

    public final SpeechVoiceDuplicatesExcludeQuestionLandingActivity activity;

    public DownloadClickListener(SpeechVoiceDuplicatesExcludeQuestionLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        DownloadStarter.start(activity, activity.adDetail, activity.pageDetails, "landing_download_click");
    }
}
