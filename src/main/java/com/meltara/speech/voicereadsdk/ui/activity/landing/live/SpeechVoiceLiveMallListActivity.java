/*
 * Shows a live room's goods from the intent's accessory in a list, and tapping a good reports a
 * shopping click. When the advert has goods info, the tap also launches its buy target with the
 * advert's log id. The close icon, a tap outside and back all finish the page with a slide-down.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.adapter.LiveGoodsAdapter;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoAccessory;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoGood;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.ClickListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The goods list of a live room, sliding up over it: the goods of extra_goods_data (the room's
 * accessory); tapping one buys through the advert's goods target. Closing slides it down.
 */
public class SpeechVoiceLiveMallListActivity extends BaseActivity2 {

    /**
     * Read from the intent in onCreate without a null check, and onGoodClick reads its advert type
     * config and advert details.
     */
    public LandingPageDetails landingPageDetails;
    public LiveVideoAccessory accessory;
    public LiveGoodsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_live_mall_list);
        landingPageDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        accessory = getIntent().getParcelableExtra("extra_goods_data");

        // A missing accessory or a missing goods list gives the adapter an empty list rather than
        // null.
        adapter = new LiveGoodsAdapter(accessory != null && accessory.getGoods() != null
                ? accessory.getGoods() : new ArrayList<>());
        adapter.clickListener = this::onGoodClick;
        ((RecyclerView) findViewById(R.id.xlx_voice_rv_goods)).setAdapter(adapter);

        // One listener serves both the close icon and the outside area, so both leave through
        // onBackPressed and its slide-down.
        ClickListener close = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        };
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(close);
        findViewById(R.id.xlx_voice_layout_outside).setOnClickListener(close);
    }

    /**
     * The tap is reported before the goods info is checked, so it is counted even when nothing is
     * launched.
     */
    public void onGoodClick(LiveVideoGood good) {
        EventReporter.reportEventWithData("shopping_click", Collections.singletonMap("goods", good.getAdName()));
        AdvertGoodsInfo goodsInfo = landingPageDetails.getAdvertTypeConfig().getGoodsInfo();
        if (goodsInfo != null) {
            AppLaunchUtils.launchBuy(this, landingPageDetails.getAdvertDetails().getLogId(), goodsInfo.getBuyUrlType(),
                    goodsInfo.getBuyUrl(), goodsInfo.getPackageNames(), goodsInfo.getUnInstallTips());
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called before overridePendingTransition so that the slide animations apply to
        // this exit.
        finish();
        overridePendingTransition(R.anim.xlx_voice_slide_in_bottom, R.anim.xlx_voice_slide_out_bottom);
    }
}
