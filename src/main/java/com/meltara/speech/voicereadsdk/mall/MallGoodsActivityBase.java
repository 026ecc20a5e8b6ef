/*
 * Extends the mall landing page base with a goods panel: icon, name and subtitle line,
 * introduction, and a replay button. Each override calls the base first so the shared fields
 * exist. The replay button returns the top mark fragment's state to the caller as a result and
 * finishes.
 */
package com.meltara.speech.voicereadsdk.mall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.ThemeHelper;

/**
 * 功能描述: 电商落地页，通用部分
 */
public abstract class MallGoodsActivityBase extends MallActivityBase {
    public XzVoiceRoundImageView iconView;
    public TextView subtitleView;
    public TextView introduceView;
    public TextView replayView;

    /**
     * super.bindView runs first so the base tracking and buy click wiring happen before the goods
     * views are filled.
     */
    @Override
    public void bindView() {
        super.bindView();
        String subtitle = goodsInfo.getSubtitle();
        // Example: name "Tea" with subtitle "500g" shows "Tea / 500g"; a null or empty subtitle
        // shows only "Tea".
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(goodsInfo.getGoodsName());
        } else {
            subtitleView.setText(goodsInfo.getGoodsName() + " / " + subtitle);
        }
        introduceView.setText(goodsInfo.getGoodsIntroduction());
        buyButton.setText(goodsInfo.getBuyButton());
        ImageLoader.getInstance().loadImage(this, goodsInfo.getGoodPic(), iconView);
        replayView.setText(goodsInfo.getPageButton());
    }

    /**
     * super.initView runs first, so topMarkFragment exists before the replay click handler below
     * can use it.
     */
    @Override
    public void initView() {
        super.initView();
        ThemeHelper.applyTheme(this);
        iconView = findViewById(R.id.xlx_voice_iv_ad_icon);
        subtitleView = findViewById(R.id.xlx_voice_tv_subtitle);
        introduceView = findViewById(R.id.xlx_voice_tv_introduce);
        ImageView backgroundView = findViewById(R.id.xlx_voice_iv_bg);
        ImageView logoView = findViewById(R.id.xlx_voice_tv_go_tiktok_bg);
        replayView = findViewById(R.id.xlx_voice_tv_replay);
        // The replay click lets topMarkFragment write into the result intent, returns it with code
        // 658 and closes the page.
        replayView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent();
                topMarkFragment.applyIntent(intent);
                EventReporter.reportEvent("shopping_replay");
                setResult(658, intent);
                finish();
            }
        });
    }
}
