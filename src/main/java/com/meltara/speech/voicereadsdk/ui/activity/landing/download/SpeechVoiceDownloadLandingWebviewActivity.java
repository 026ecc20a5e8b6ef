package com.meltara.speech.voicereadsdk.ui.activity.landing.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.ui.activity.introduce.interact.WebViewFragment;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity;

/**
 * The download landing of a type 0 advert in web-view mode: the material page (its page url) in a
 * web view above the download-and-try steps.
 */
public class SpeechVoiceDownloadLandingWebviewActivity extends MultipleLandingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View container = findViewById(R.id.xlx_voice_layout_introduce);
        if (container != null && savedInstanceState == null && pageDetails.getMaterialConfig() != null
                && !TextUtils.isEmpty(pageDetails.getMaterialConfig().getPageUrl())) {
            container.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.xlx_voice_layout_introduce, WebViewFragment.newInstance(pageDetails))
                    .commitNowAllowingStateLoss();
        }
    }
}
