/*
 * Reads every option from Intent extras in onCreate: the window background and the theme first,
 * since they come before setContentView, then the script list, the title bar, the download button
 * and the WebView. The download button appears only when landing page details came in and
 * extra_hint_down_btn is false. The WebView's own downloads use an AppDownloadListener built from
 * those details, or from an empty DownloadInfo when none came. Back steps through web history
 * before closing, and file picker results go through FileChooserHandler.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.DownloadInfo;
import com.meltara.speech.voicereadsdk.bean.EvaluateJavascriptConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.DownloadStarter;
import com.meltara.speech.voicereadsdk.util.ThemeHelper;
import com.meltara.speech.voicereadsdk.util.ViewUtils;
import com.meltara.speech.voicereadsdk.web.AppDownloadListener;
import com.meltara.speech.voicereadsdk.web.FileChooserHandler;
import com.meltara.speech.voicereadsdk.web.JsWebChromeClient;
import com.meltara.speech.voicereadsdk.web.WebViewHelper;
import com.meltara.speech.voicereadsdk.web2.EvaluateConfigListType;
import com.meltara.speech.voicereadsdk.web2.WebViewActivityClient;

import java.util.List;

/**
 * The SDK's in-app browser: a title bar (back, title), the page, and a download button for the
 * advert's app. Extras: extra_url, extra_landing_page_details (the advert, may be absent),
 * extra_title, extra_down_btn_text, extra_hint_title_view / extra_hint_down_btn (hide them),
 * extra_transparent / extra_transparency_status_bar (see-through window / status bar) and
 * extra_evaluate_javascript (JSON list of EvaluateJavascriptConfig: scripts run on matching
 * pages). APK links of the page download and install the app (AppDownloadListener).
 */
public class SpeechWebViewActivity extends BaseActivity2 {

    public LandingPageDetails advertData;
    public List<EvaluateJavascriptConfig> evaluateJavascriptConfigs;
    public WebView webView;
    public TextView titleView;
    public FileChooserHandler fileChooserHandler;

    /** Opens url in the SDK browser; evaluateJavascript is the JSON of the page scripts (or ""). */
    public static void start(Context context, String url, LandingPageDetails landingPageDetails, String evaluateJavascript) {
        Intent intent = new Intent(context, SpeechWebViewActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_landing_page_details", landingPageDetails);
        intent.putExtra("extra_evaluate_javascript", evaluateJavascript);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Forwards to start with the same arguments.
     */
    public static void a(Context context, String url, LandingPageDetails landingPageDetails, String evaluateJavascript) {
        start(context, url, landingPageDetails, evaluateJavascript);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("extra_transparent", false)) {
            // A transparent window background, set before the layout, lets whatever is behind the
            // page show through.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (intent.getBooleanExtra("extra_transparency_status_bar", false)) {
            // The theme is applied only when a see-through status bar is asked for.
            ThemeHelper.applyTheme(this);
        }
        setContentView(R.layout.xlx_voice_activity_web_view);
        advertData = intent.getParcelableExtra("extra_landing_page_details");
        String scripts = intent.getStringExtra("extra_evaluate_javascript");
        if (!TextUtils.isEmpty(scripts)) {
            // evaluateJavascriptConfigs stays null when the extra is missing or empty; a string
            // that is not valid JSON makes Gson throw here.
            evaluateJavascriptConfigs = new Gson().fromJson(scripts, new EvaluateConfigListType(this).getType());
        }

        View titleBar = findViewById(R.id.xlx_voice_layout_title);
        titleView = findViewById(R.id.xlx_voice_tv_title);
        // A missing extra_title leaves the title empty until the page reports one.
        titleView.setText(intent.getStringExtra("extra_title"));
        // Hiding the title bar wins; the status bar margin is applied only to a visible bar under
        // a see-through status bar.
        if (intent.getBooleanExtra("extra_hint_title_view", false)) {
            titleBar.setVisibility(View.GONE);
        } else if (intent.getBooleanExtra("extra_transparency_status_bar", false)) {
            // Pushes the title bar below the status bar, with no extra margin.
            ViewUtils.setTopMarginWithStatusBar(titleBar, 0);
        }
        findViewById(R.id.xlx_voice_iv_back).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        TextView downButton = findViewById(R.id.xlx_voice_tv_download);
        String downText = intent.getStringExtra("extra_down_btn_text");
        // Without an advert the button is hidden, since its click needs advertData.
        if (advertData == null || intent.getBooleanExtra("extra_hint_down_btn", false)) {
            downButton.setVisibility(View.GONE);
        } else {
            // The default text is used when extra_down_btn_text is missing or empty.
            downButton.setText(TextUtils.isEmpty(downText) ? "立即下载" : downText);
            downButton.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The download starts with "landing_download_click" as its event name.
                    DownloadStarter.start(SpeechWebViewActivity.this, advertData.getAdvertDetails(), advertData, "landing_download_click");
                }
            });
        }

        webView = findViewById(R.id.xlx_voice_web_view);
        WebViewHelper.setupWebSettings(webView);
        fileChooserHandler = new FileChooserHandler(this);
        webView.setWebViewClient(new WebViewActivityClient(this, this));
        webView.setWebChromeClient(new JsWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's title is shown only when no extra_title was given; an empty extra
                // counts as none.
                if (TextUtils.isEmpty(getIntent().getStringExtra("extra_title"))) {
                    titleView.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return fileChooserHandler.openFileChooser(filePathCallback, fileChooserParams);
            }
        });
        // Without an advert the page's downloads get an empty DownloadInfo.
        DownloadInfo downloadInfo = advertData != null ? DownloadInfo.createFromAdvertDetails(advertData.getAdvertDetails()) : new DownloadInfo();
        webView.setDownloadListener(new AppDownloadListener(this, downloadInfo));
        webView.loadUrl(intent.getStringExtra("extra_url"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fileChooserHandler.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Web history is used first; only at its start does back close the page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Guarded because webView is only assigned late in onCreate.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }
}
