/*
 * WebClient for SpeechWebViewActivity that adds three behaviors to the base. On a load error, a
 * transparent launch gets an opaque light background. When the base overrides a URL that starts
 * with a configured auto-finish scheme, the activity closes without animation. After each page
 * load, configured JavaScript snippets run on pages whose URL contains their pattern.
 */
package com.meltara.speech.voicereadsdk.web2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.meltara.speech.voicereadsdk.bean.EvaluateJavascriptConfig;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.web.WebClient;

import java.util.List;

public class WebViewActivityClient extends WebClient {

    public final SpeechWebViewActivity activity;

    public WebViewActivityClient(SpeechWebViewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Intent intent = activity.getIntent();
        boolean transparent = intent.getBooleanExtra("extra_transparent", false);
        // Only launches with extra_transparent set to true change. Others keep their window
        // background.
        if (transparent) {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FAFAFA")));
        }
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        boolean b = super.shouldOverrideUrl(url);
        // Schemes are checked only when the base already overrides the URL. The first matching
        // prefix finishes the activity, and the base result is returned unchanged.
        if (b) {
            List<String> autoFinishUrlSchemes = activity.advertData.getAdvertTypeConfig().getAutoFinishUrlSchemes();
            if (!StringUtils.isEmpty(autoFinishUrlSchemes)) {
                for (String scheme : autoFinishUrlSchemes) {
                    if (url.startsWith(scheme)) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                        break;
                    }
                }
            }
        }
        return b;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!StringUtils.isEmpty(activity.evaluateJavascriptConfigs)) {
            for (EvaluateJavascriptConfig c : activity.evaluateJavascriptConfigs) {
                // This is a substring match, so several configs can run on one page, in list
                // order.
                if (url.contains(c.getUrl())) {
                    view.evaluateJavascript(c.getEvaluateJavascript(), null);
                }
            }
        }
    }
}
