/*
 * Handles browser-chrome events for WebViewActivity's WebView. It answers JavaScript dialogs
 * without showing any UI and provides a video poster decoded from an app resource. While the
 * activity is not finishing, alerts are confirmed and confirms are cancelled automatically, and
 * prompts are cancelled. The other overrides pass straight through to the WebChromeClient
 * defaults.
 */
package com.quatevel.qualitymonster.home.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import deviceinfo.AppUtils;

public final class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebChromeClient
    public Bitmap getDefaultVideoPoster() {
        // A new bitmap is decoded from resources on every call and is not cached.
        return BitmapFactory.decodeResource(AppUtils.getResources(), 2131165347);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override // android.webkit.WebChromeClient
    public void onExceededDatabaseQuota(String str, String str2, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(str, str2, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override // android.webkit.WebChromeClient
    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(str, callback);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        // While the activity is finishing, returning false leaves the alert to WebView's default
        // handling rather than answering it here.
        if (this.activity.isFinishing()) {
            return false;
        }
        if (jsResult != null) {
            // confirm() lets the page's alert() call return, and returning true tells WebView this
            // client handled the dialog, so WebView shows none of its own.
            jsResult.confirm();
        }
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        if (this.activity.isFinishing()) {
            return false;
        }
        if (jsResult != null) {
            // cancel() makes the page's confirm() call evaluate to false, so each confirmation
            // answered here counts as declined.
            jsResult.cancel();
        }
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        // This returns true even when an argument is missing, so WebView never shows its own
        // prompt dialog for this client.
        if (webView == null || webView.getContext() == null || jsPromptResult == null) {
            return true;
        }
        // cancel() makes the page's prompt() call return null.
        jsPromptResult.cancel();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
    }
}
