/*
 * Links a WebView's page-load events to WebViewActivity's loading dialog: onPageStarted shows the
 * dialog and onPageFinished dismisses it. Each one also shows a centered status toast unless the
 * AppUtils device check returns true. Every link navigation is loaded again in the same WebView
 * through shouldOverrideUrlLoading, and the other overrides just call the WebViewClient defaults.
 */
package com.quatevel.qualitymonster.home.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatevel.qualitymonster.base.toast.ToastUtilKt;
import com.quatevel.qualitymonster.widget.LoadingDialog;
import deviceinfo.AppUtils;

public final class WebViewActivityClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewActivityClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebViewActivity webViewActivity = this.activity;
        int mode = WebViewActivity.DEFAULT_MODE;
        // This matches the getLoadingDialog().show() call in onPageStarted, so the dialog stays up
        // only between a page's start and finish callbacks.
        webViewActivity.dismissLoading();
        if (!AppUtils.isXiaomi()) {
            ToastUtilKt.showCenterToast("加载完毕~😄");
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        WebViewActivity webViewActivity = this.activity;
        int mode = WebViewActivity.DEFAULT_MODE;
        webViewActivity.getLoadingDialog().show();
        if (!AppUtils.isXiaomi()) {
            ToastUtilKt.showCenterToast("正在加载中...请稍后😡");
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The default implementation cancels the load, so a page with a certificate error does not
        // load.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // A null URL or view skips loadUrl but still returns true, so the WebView drops that
        // navigation instead of loading it.
        if (str != null && webView != null) {
            // The page is loaded in this same WebView, which starts a new page load, so
            // onPageStarted runs again and each followed link brings up the loading dialog and
            // toast again.
            webView.loadUrl(str);
        }
        return true;
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String str, String str2) {
        super.onReceivedError(webView, errorCode, str, str2);
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        return super.shouldInterceptRequest(webView, str);
    }
}
