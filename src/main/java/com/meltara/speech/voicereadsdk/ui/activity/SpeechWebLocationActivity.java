/*
 * onCreate reads the landing page details extra, which must be present since getAdvertDetails is
 * called on it straight away. It then creates the install tracker for the advert's app, adds the
 * top-bar fragment and sets up the WebView on the advert's adUrl, with a client given that URL's
 * host. Back steps through the web history before closing the advert through the top bar. File
 * picker results go through FileChooserHandler, and the WebView is stopped and destroyed in
 * onDestroyed.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.report.AdReporter;
import com.meltara.speech.voicereadsdk.ui.fragment.H5AdvertTopMarkFragment;
import com.meltara.speech.voicereadsdk.ui.fragment.TopMarkFragment;
import com.meltara.speech.voicereadsdk.util.AppDownloader;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.ThemeHelper;
import com.meltara.speech.voicereadsdk.util.ViewUtils;
import com.meltara.speech.voicereadsdk.web.FileChooserHandler;
import com.meltara.speech.voicereadsdk.web.JsWebChromeClient;
import com.meltara.speech.voicereadsdk.web.WebViewHelper;
import com.meltara.speech.voicereadsdk.web2.AdvertDownloadListener;
import com.meltara.speech.voicereadsdk.web2.LocationWebViewClient;

/**
 * Web advert task page (advert type 1): the advert's page (its adUrl) under the top bar, which
 * counts down to the reward while the page is browsed; the page's APK links download and install
 * the advert's app (AdvertDownloadListener through downloadManager).
 */
public class SpeechWebLocationActivity extends BaseActivity2 {

    public LandingPageDetails landingPageDetails;
    public AdvertDistributeDetails advertDetails;
    public AppInstallTracker downloadManager;
    public TopMarkFragment topMarkFragment;
    public WebView webView;
    public FileChooserHandler fileChooserHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so it takes effect on the layout.
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.xlx_voice_activity_web_location);
        landingPageDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        advertDetails = landingPageDetails.getAdvertDetails();
        // The tracker is built from the advert's id, log id and package name before the page
        // starts loading.
        downloadManager = AppInstallTracker.create(this, advertDetails.getAdId(), advertDetails.getLogId(), advertDetails.getPackageName());

        // The top container is pushed below the status bar, plus a 9 dp margin.
        ViewUtils.setTopMarginWithStatusBar(findViewById(R.id.xlx_voice_container_top), getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_9));
        // findOrAdd means a recreated page reuses the fragment the FragmentManager restored
        // instead of adding a second one.
        topMarkFragment = H5AdvertTopMarkFragment.findOrAddFragment(getSupportFragmentManager(), R.id.xlx_voice_container_top, landingPageDetails, null);

        String url = advertDetails.getAdUrl();
        webView = findViewById(R.id.xlx_voice_web_view);
        WebViewHelper.setupWebSettings(webView);
        fileChooserHandler = new FileChooserHandler(this);
        // The host is null when the advert has no URL.
        webView.setWebViewClient(new LocationWebViewClient(this, this, url == null ? null : Uri.parse(url).getHost()));
        // Only the file chooser is overridden; the rest of the chrome behaviour comes from
        // JsWebChromeClient.
        webView.setWebChromeClient(new JsWebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return fileChooserHandler.openFileChooser(filePathCallback, fileChooserParams);
            }
        });
        // Downloads started by the page go to AdvertDownloadListener with a new AppDownloader for
        // this page.
        webView.setDownloadListener(new AdvertDownloadListener(this, new AppDownloader(this)));
        webView.loadUrl(url);

        // Reported only on first creation, so a recreated page does not count the landing view
        // twice.
        if (savedInstanceState == null) {
            AdReporter.reportLandingPageView(advertDetails);
            EventTracker.trackEvent("advert_landing_page_view", landingPageDetails);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The file chooser's own result is consumed here; any other request code goes on to the
        // base class.
        if (fileChooserHandler.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With no web history left, leaving goes through the top bar's closeAd rather than the
            // default back handling.
            topMarkFragment.closeAd();
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Loading is stopped before destroy so the page does no more work on a WebView that is
        // being torn down.
        webView.stopLoading();
        webView.destroy();
    }
}
