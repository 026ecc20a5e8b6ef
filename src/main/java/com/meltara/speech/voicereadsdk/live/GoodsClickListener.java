/*
 * Opens the goods list for the live video page when clicked. The goods list show type in the
 * advert type config picks the target. A value of 2 loads the goods list URL in
 * SpeechWebViewActivity with the title and download button hidden and a transparent window and
 * status bar. Any other value opens SpeechVoiceLiveMallListActivity with the currently selected
 * accessory and a slide-from-bottom transition. Both paths pass the activity's landingPageDetails
 * along.
 */
package com.meltara.speech.voicereadsdk.live;

import android.content.Intent;
import android.view.View;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoAccessory;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveMallListActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;
import com.meltara.speech.voicereadsdk.util.ClickListener;

public class GoodsClickListener extends ClickListener {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public GoodsClickListener(SpeechVoiceLiveVideoH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开商品列表，2：打开H5，其他：打开列表
        if (2 == activity.landingPageDetails.getAdvertTypeConfig().getGoodsListShowType()) {
            String goodsListUrl = activity.landingPageDetails.getAdvertTypeConfig().getGoodsListUrl();
            LandingPageDetails landingPageDetails = activity.landingPageDetails;
            Intent intent = new Intent(activity, SpeechWebViewActivity.class);
            intent.putExtra("extra_url", goodsListUrl);
            intent.putExtra("extra_landing_page_details", landingPageDetails);
            intent.putExtra("extra_down_btn_text", "");
            intent.putExtra("extra_title", "");
            intent.putExtra("extra_hint_down_btn", true);
            intent.putExtra("extra_hint_title_view", true);
            intent.putExtra("extra_transparent", true);
            intent.putExtra("extra_transparency_status_bar", true);
            activity.startActivity(intent);
        } else {
            LandingPageDetails landingPageDetails = activity.landingPageDetails;
            LiveVideoAccessory accessory = activity.selectedAccessory;
            Intent intent = new Intent(activity, SpeechVoiceLiveMallListActivity.class);
            intent.putExtra("extra_landing_page_details", landingPageDetails);
            intent.putExtra("extra_goods_data", accessory);
            activity.startActivity(intent);
            // Calling overridePendingTransition right after startActivity applies the bottom slide
            // animations to this transition, so the list rises from the bottom of the screen.
            activity.overridePendingTransition(R.anim.xlx_voice_slide_in_bottom, R.anim.xlx_voice_slide_out_bottom);
        }
    }
}
