package com.meltara.speech.voicereadsdk.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.DownloadStarter;

/**
 * What an H5 material page may ask of the SDK (the "android" object of its scripts): the advert's
 * data, downloading the advert's app (its progress comes back through downloadProgress(json),
 * JsDownloadListener) and opening the app. Calls arrive off the main thread and are run on it.
 */
public class JsBridge {

    public final Activity activity;
    public final WebView webView;
    public final LandingPageDetails landingPageDetails;

    public JsBridge(Activity activity, WebView webView, LandingPageDetails landingPageDetails) {
        this.activity = activity;
        this.webView = webView;
        this.landingPageDetails = landingPageDetails;
    }

    /** {adId, logId, adName, iconUrl, packageName} of the advert, as JSON. */
    @JavascriptInterface
    public String getAdvertInfo() {
        AdvertDistributeDetails details = landingPageDetails.getAdvertDetails();
        JsonObject json = new JsonObject();
        json.addProperty("adId", details.getAdId());
        json.addProperty("logId", details.getLogId());
        json.addProperty("adName", details.getAdName());
        json.addProperty("iconUrl", details.getIconUrl());
        json.addProperty("packageName", details.getPackageName());
        return json.toString();
    }

    /** Downloads (or installs, or opens) the advert's app, as the page's download button. */
    @JavascriptInterface
    public void download() {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                DownloadStarter.start(activity, landingPageDetails.getAdvertDetails(), landingPageDetails, "landing_download_click");
            }
        });
    }

    /** Opens the advert's app; false when it is not installed. */
    @JavascriptInterface
    public boolean openApp() {
        return AppLaunchUtils.launchApp(activity, landingPageDetails.getAdvertDetails().getPackageName());
    }
}
