package com.meltara.speech.voicereadsdk.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client of the SDK's web pages: http(s) links load in the WebView, any other scheme
 * (an app's deep link, market:, tel:...) is handed to the app that handles it. domain is the
 * site the page belongs to (may be null).
 */
public class WebClient extends WebViewClient {

    public final Context context;
    public final String domain;

    public WebClient(Context context) {
        this(context, null);
    }

    public WebClient(Context context, String domain) {
        this.context = context;
        this.domain = domain;
    }

    /** True when the url was handed to another app (the WebView does not load it). */
    public boolean shouldOverrideUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app for the scheme: the page stays as it is
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrl(request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideUrl(url);
    }
}
