package com.meltara.speech.voicereadsdk.ui.activity.introduce;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.player.ActivityHelper;
import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;
import com.meltara.speech.voicereadsdk.ui.activity.introduce.interact.InteractBaseFragment;
import com.meltara.speech.voicereadsdk.ui.activity.introduce.meterial.MediaIntroduceFragment;
import com.meltara.speech.voicereadsdk.ui.fragment.H5AdvertTopMarkFragment;
import com.meltara.speech.voicereadsdk.util.EventTracker;

/**
 * The material page of an advert with material (LandingRouter): the poster/audio or video
 * material (MediaIntroduceFragment) with its subtitles, the top bar whose count-down follows the
 * play time and the action part (InteractBaseFragment: the app card or the web page). When the
 * material ends the action runs by itself once (type 1), unless the user already did it.
 */
public class SpeechVoiceMediaIntroduceActivity extends BaseActivity2 implements MediaIntroduceFragment.MediaPlayListener {

    public LandingPageDetails landingPageDetails;
    public AdvertDistributeDetails advertDetails;
    public TextView subtitleView;
    public MediaIntroduceFragment mediaFragment;
    public H5AdvertTopMarkFragment topMarkFragment;
    public InteractBaseFragment interactFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_media_introduce);
        landingPageDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        advertDetails = landingPageDetails.getAdvertDetails();
        boolean fromLanding = getIntent().getBooleanExtra(MediaIntroduceFragment.EXTRA_FROM_LANDING, false);
        if (savedInstanceState == null) {
            EventReporter.reportLandingPageView(advertDetails);
        }
        subtitleView = findViewById(R.id.xlx_voice_tv_subtitle);
        mediaFragment = MediaIntroduceFragment.obtainFragment(getSupportFragmentManager(), R.id.xlx_voice_layout_introduce,
                landingPageDetails, this, fromLanding);
        topMarkFragment = H5AdvertTopMarkFragment.findOrAddFragment(getSupportFragmentManager(), R.id.xlx_voice_container_top,
                landingPageDetails, mediaFragment);
        interactFragment = InteractBaseFragment.obtainFragment(getSupportFragmentManager(), R.id.xlx_voice_layout_ad_info, landingPageDetails);
    }

    @Override
    public void onProgress(long millis) {
        topMarkFragment.setMediaPlayPassMillis(millis);
    }

    @Override
    public void onFinish(boolean isAudioEnd) {
        if (!interactFragment.isConfirmButtonClicked()) {
            interactFragment.onConfirmButtonClick(1);
        }
    }

    /**
     * The web advert's action (DownloadBaseFragment of an advert type 1): its page opens in the
     * in-app browser; auto is true when the material's end did it.
     */
    public void performConfirm(boolean auto) {
        EventTracker.trackEvent(auto ? "material_page_auto_confirm" : "material_page_confirm", landingPageDetails);
        if (!TextUtils.isEmpty(advertDetails.getAdUrl())) {
            SpeechWebViewActivity.start(this, advertDetails.getAdUrl(), landingPageDetails, "");
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        ActivityHelper.releaseAudioStrategy(this);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键: the top bar's close button ends the page
    }
}
