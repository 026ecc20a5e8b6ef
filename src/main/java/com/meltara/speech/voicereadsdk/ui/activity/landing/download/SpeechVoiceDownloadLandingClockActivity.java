package com.meltara.speech.voicereadsdk.ui.activity.landing.download;

import android.os.Bundle;

import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity;

/**
 * The download landing of a type 0 advert in clock mode: the top bar counts down to the reward
 * while the user goes through the download-and-try steps.
 */
public class SpeechVoiceDownloadLandingClockActivity extends MultipleLandingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar counts down whatever the task (its view, made after this, starts the timer).
        topMarkFragment.isAutoCountDown = true;
    }
}
