package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple;

import android.os.Bundle;
import android.view.View;

import com.meltara.speech.voicereadsdk.landing.DownloadClickListener;
import com.meltara.speech.voicereadsdk.util.ClickListener;

/**
 * The landing for users who said they had this app before (the duplicates-exclude answer 1, see
 * LandingRouter): the same steps; the download button downloads at once (DownloadClickListener).
 */
public class SpeechVoiceDuplicatesExcludeQuestionLandingActivity extends MultipleLandingActivity {

    public final DownloadClickListener downloadClickListener = new DownloadClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views.downloadButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (installTracker.isInstalled() || rewardReceived) {
                    onActionClick();
                } else {
                    downloadClickListener.onClick(v);
                }
            }
        });
    }
}
