package com.meltara.speech.voicereadsdk.ui.activity.landing.download;

import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity;

/**
 * The download landing of a type 0 advert in card mode (and the default one): the app card with
 * the download-and-try steps.
 */
public class SpeechVoiceDownloadLandingCardActivity extends MultipleLandingActivity {
}
