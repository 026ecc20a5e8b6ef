/*
 * Offers two static helpers: one calls a page JavaScript function by name with an optional JSON
 * argument, the other turns on the WebView settings the SDK's pages use.
 */
package com.meltara.speech.voicereadsdk.web;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewHelper {

    public static void callJs(WebView webView, String action, String jsonData) {

        // Builds e.g. javascript:onResult({"ok":1}) from onResult and that JSON; a null jsonData
        // gives javascript:onResult().
        String url = "javascript:" + action + "(";
        if (jsonData != null) {
            url += jsonData;
        }
        url += ")";

        // No result callback is passed, so the function's return value is dropped.
        webView.evaluateJavascript(url, null);
    }

    public static void setupWebSettings(WebView webView) {
        webView.requestFocusFromTouch();
        WebSettings webSetting = webView.getSettings();

        // 如果访问的页面中有JavaScript,则webview必须设置支持Javascript。
        webSetting.setJavaScriptEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);

        // Overridden by the false set at the end, so media may play without a user gesture.
        webSetting.setMediaPlaybackRequiresUserGesture(true);

        //支持缩放模式
        webSetting.setTextZoom(100);
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);

        // webview从5.0开始默认不允许混合模式，https中不能加载http资源，需要设置开启。
        if (Build.VERSION.SDK_INT > 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //设置支持Dom Storage
        webSetting.setDomStorageEnabled(true);

        //设置支持缓存

        webSetting.setAllowFileAccess(true); //设置可以访问文件


        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
    }

}
