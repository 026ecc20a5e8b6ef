package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple;

/**
 * The download-and-try landing of a type 3 advert (LandingRouter): the full three-step page.
 */
public class SpeechVoiceMultiplePrimaryLandingActivity extends MultipleLandingActivity {
}
