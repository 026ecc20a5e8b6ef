/*
 * Shows an advert's coupon material and leads to its coupon page. onCreate reads the landing
 * details from the intent and fills the poster, name, introduction and button from the material
 * config, falling back to the advert's own icon, name suffix and a fixed button text when the
 * config or its lists are missing. The page view is reported only on a first creation, not when
 * the page is recreated from saved state. handleConfirmClick is static and reads the activity's
 * fields, so it relies on onCreate having set them.
 */
package com.meltara.speech.voicereadsdk.ui.activity.introduce;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.MaterialConfig;
import com.meltara.speech.voicereadsdk.coupon.CouponClickListener;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;
import com.meltara.speech.voicereadsdk.ui.fragment.TopMarkFragment;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

/**
 * The coupon material of an advert (material type 3): the coupon poster, its introduction and the
 * get-coupon button (CouponClickListener), under the top bar that counts down to the reward. The
 * button opens the coupon page (the material's page url, else the advert's url) in the in-app
 * browser and reports the click.
 */
public class SpeechVoiceCouponIntroduceActivity extends BaseActivity2 {

    /**
     * Both detail fields are set in onCreate; the advert details come from inside the landing
     * details.
     */
    public LandingPageDetails landingPageDetails;
    public AdvertDistributeDetails advertDetails;
    public TopMarkFragment topMarkFragment;

    /** type 0: the user's tap. */
    public static void handleConfirmClick(SpeechVoiceCouponIntroduceActivity activity, int type) {
        AdvertDistributeDetails details = activity.advertDetails;
        // The click is reported before any url is chosen, so it counts even when no page opens.
        EventReporter.reportClickEvent(details.getLogId(), details.getAdvertTypeData().getTagId());
        MaterialConfig material = activity.landingPageDetails.getMaterialConfig();
        // An empty material page url falls back, e.g. pageUrl "" with an advert url set opens the
        // advert url.
        String url = material != null && !TextUtils.isEmpty(material.getPageUrl()) ? material.getPageUrl() : details.getAdUrl();
        // With neither url set, the tap only reports the click.
        if (!TextUtils.isEmpty(url)) {
            SpeechWebViewActivity.start(activity, url, activity.landingPageDetails, "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_coupon_introduce);
        landingPageDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        advertDetails = landingPageDetails.getAdvertDetails();
        // savedInstanceState is null only on a first creation, so rotation or restore does not
        // report a second page view.
        if (savedInstanceState == null) {
            EventReporter.reportLandingPageView(advertDetails);
        }
        topMarkFragment = TopMarkFragment.obtainFragmentWithNormal(getSupportFragmentManager(), R.id.xlx_voice_container_top, landingPageDetails);
        MaterialConfig material = landingPageDetails.getMaterialConfig();
        ImageView poster = findViewById(R.id.xlx_voice_iv_poster);
        // Only the first image of the material's list is used as the poster.
        if (material != null && !StringUtils.isEmpty(material.getPacketImgList())) {
            ImageLoader.getInstance().loadImage(this, material.getPacketImgList().get(0), poster);
        } else {
            ImageLoader.getInstance().loadImage(this, advertDetails.getIconUrl(), poster);
        }
        ((TextView) findViewById(R.id.xlx_voice_tv_ad_name)).setText(advertDetails.getAdName());
        ((TextView) findViewById(R.id.xlx_voice_tv_introduce)).setText(Html.fromHtml(String.valueOf(
                material == null ? advertDetails.getAdNameSuffix() : material.getPageIntroduce())));
        XlxVoiceVerticalTextSwitcher confirm = findViewById(R.id.xlx_voice_tv_confirm);
        // A non-empty button list is rotated by the switcher, with the material's button effects
        // applied.
        if (material != null && !StringUtils.isEmpty(material.getButtons())) {
            confirm.setTextList(material.getButtons());
            ViewUtils.applyAnimation(confirm, material.getButtonEffects());
        } else {
            confirm.setText("立即领取");
        }
        confirm.setOnClickListener(new CouponClickListener(this));
    }

    /**
     * Back is ignored entirely; super is never called, so the key cannot finish the page.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键: the top bar's close button ends the page
    }
}
