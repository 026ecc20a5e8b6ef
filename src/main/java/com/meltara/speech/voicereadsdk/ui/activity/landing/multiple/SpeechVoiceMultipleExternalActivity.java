package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meltara.speech.voicereadsdk.landing2.SwipeUpTouchListener;

/**
 * The external task landing (type 8): open the advert's app and try it. Swiping up opens the
 * guide page (SpeechVoiceMultipleExternalGuideActivity, request 5679); coming back from it with
 * OK goes on with the task.
 */
public class SpeechVoiceMultipleExternalActivity extends MultipleLandingActivity {

    public static final int REQUEST_SWIPE_UP_GUIDE = 5679;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pageDetails.getAdvertTypeConfig().getSwipeUpGuideConfig() != null) {
            if (views.swipeLayout != null) {
                views.swipeLayout.setVisibility(View.VISIBLE);
            }
            SwipeUpTouchListener.attach(this, pageDetails, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SWIPE_UP_GUIDE && resultCode == Activity.RESULT_OK) {
            onActionClick();
        }
    }
}
