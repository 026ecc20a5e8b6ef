/*
 * WebClient for the location page. After the base page-finished handling, it calls the page's
 * JavaScript function resetTime with a null argument on every finished load.
 */
package com.meltara.speech.voicereadsdk.web2;

import android.content.Context;
import android.webkit.WebView;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;
import com.meltara.speech.voicereadsdk.web.WebClient;
import com.meltara.speech.voicereadsdk.web.WebViewHelper;

public class LocationWebViewClient extends WebClient {

    public LocationWebViewClient(SpeechWebLocationActivity activity, Context context, String domain) {
        super(context, domain);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewHelper.callJs(view, "resetTime", null);
    }
}
