package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple;

import android.os.Bundle;

/**
 * The try-only landing (task type 2, experience or read-without-reward adverts): the app is opened
 * and tried, the download step is left out of the guide.
 */
public class SpeechVoiceMultiplePrimarySingleActivity extends MultipleLandingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stepController.skipFirstStep = true;
        refreshAnswerState();
    }
}
