package com.meltara.speech.voicereadsdk.download;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.meltara.speech.voicereadsdk.web.WebViewHelper;

/**
 * Pushes the download state of the advert's app into an H5 material page: the page's
 * downloadProgress(json) function gets {name, packageName, status, progress}; status is "reset",
 * "progress", "complete" or "paused".
 */
public class JsDownloadListener implements AppInstallTracker.StepListener {

    public final WebView webView;
    public final String name;
    public final String packageName;

    public JsDownloadListener(WebView webView, String name, String packageName) {
        this.webView = webView;
        this.name = name;
        this.packageName = packageName;
    }

    public void push(String status, int progress) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("packageName", packageName);
        json.addProperty("status", status);
        json.addProperty("progress", progress);
        WebViewHelper.callJs(webView, "downloadProgress", json.toString());
    }

    @Override
    public void onReset() {
        push("reset", 0);
    }

    @Override
    public void onProgress(int progress) {
        push("progress", progress);
    }

    @Override
    public void onComplete(String path) {
        push("complete", 100);
    }

    @Override
    public void onPaused() {
        push("paused", -1);
    }
}
