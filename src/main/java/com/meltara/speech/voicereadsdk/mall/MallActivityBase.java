/*
 * Base activity for mall landing pages. onCreate reads the landing page details from the intent,
 * then calls initView and bindView in that order, which subclasses extend. initView finds the buy
 * button and attaches a TopMarkFragment. bindView tracks the page view and wires the buy button.
 * Both the buy button and an automatic-purchase reward lead to jumpToBuy, which reports the click
 * and the installed apps before launching the purchase target.
 */
package com.meltara.speech.voicereadsdk.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.report.AdReporter;
import com.meltara.speech.voicereadsdk.ui.fragment.TopMarkFragment;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.ThemeHelper;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

/**
 * 功能描述: 电商落地页通用部分
 */
public abstract class MallActivityBase extends BaseActivity2 {
    /**
     * Set in onCreate from the "extra_landing_page_details" intent extra; the other detail fields
     * are read from it, so it must be present.
     */
    public LandingPageDetails landingDetails;
    public AdvertDistributeDetails distributeDetails;
    /**
     * Read from the "EXTRA_BACKGROUND_FILE" extra; this class only stores it.
     */
    public String backgroundFile;
    /**
     * Found in initView and given its text and click handler in bindView, so initView has to run
     * first.
     */
    public TextView buyButton;
    public TopMarkFragment topMarkFragment;
    public AdvertGoodsInfo goodsInfo;

    /**
     * Depends on initView having set buyButton and onCreate having filled the detail fields.
     */
    public void bindView() {
        EventTracker.trackEvent("advert_landing_page_view", landingDetails);
        buyButton.setText(goodsInfo.getBuyButton());
        buyButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                jumpToBuy();
            }
        });
        AdReporter.reportPageView(distributeDetails.getLogId(), null);
    }

    /**
     * Called after setContentView, so findViewById can resolve the views in the subclass layout.
     */
    public void initView() {
        buyButton = findViewById(R.id.xlx_voice_tv_go_tiktok);
        View topContainer = findViewById(R.id.xlx_voice_container_top);
        ViewUtils.setTopMarginWithStatusBar(topContainer, getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_9));
        // The fragment is placed into the same top container whose top margin was just adjusted
        // for the status bar.
        topMarkFragment = TopMarkFragment.obtainFragmentWithNormal(getSupportFragmentManager(), R.id.xlx_voice_container_top, landingDetails);
        topMarkFragment.setOnRewardGetListener(new TopMarkFragment.OnRewardGetListener() {
            @Override
            public void onRewardGet() {
                // When the fragment reports the reward, purchase starts by itself only if
                // getIsAutomatic is nonzero; at 0 the user has to press the buy button.
                if (goodsInfo.getIsAutomatic() != 0) {
                    jumpToBuy();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * The order matters: the layout is set, then the details are read, then the views are found
     * and bound, because initView and bindView use both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        setContentView(getLayoutId());
        landingDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        distributeDetails = landingDetails.getAdvertDetails();
        goodsInfo = landingDetails.getAdvertTypeConfig().getGoodsInfo();
        backgroundFile = getIntent().getStringExtra("EXTRA_BACKGROUND_FILE");

        initView();
        bindView();

        // A null state means a fresh start, so the landing page view is reported once and not
        // again when the activity is recreated.
        if (savedInstanceState == null) {
            AdReporter.reportLandingPageView(distributeDetails);
        }
    }

    /**
     * Each subclass supplies the layout; it must contain the button and top container ids that
     * initView looks up.
     */
    public abstract int getLayoutId();

    /**
     * Reports the click and the installed apps with the ad and log ids before launching, so both
     * reports go out even if the launch fails.
     */
    public final void jumpToBuy() {
        EventReporter.reportEvent("shopping_click");
        BaseAppInfo appInfo = new BaseAppInfo();
        appInfo.setAdId(distributeDetails.getAdId());
        appInfo.setLogId(distributeDetails.getLogId());
        appInfo.setFromPage("3");
        AdReporter.reportInstalledApps(appInfo);
        AppLaunchUtils.launchBuy(this, distributeDetails.getLogId(), goodsInfo.getBuyUrlType(), goodsInfo.getBuyUrl(), goodsInfo.getPackageNames(), goodsInfo.getUnInstallTips());
    }
}
