package com.meltara.speech.voicereadsdk.util;

import android.text.Html;
import android.widget.TextView;

import java.util.Map;

public class PageTipsHelper {

    /**
     * Shows the tip the server configured for this page state (e.g. "tip_waiting"), as HTML; an
     * unconfigured state clears the text.
     */
    public static void bind(TextView textView, Map<String, String> tipsConfig, String key) {
        String tip = tipsConfig == null ? null : tipsConfig.get(key);
        textView.setText(tip == null ? "" : Html.fromHtml(tip));
    }
}
