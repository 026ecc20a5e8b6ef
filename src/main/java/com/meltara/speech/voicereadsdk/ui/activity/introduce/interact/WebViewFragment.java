/*
 * Shows an advert's interactive page in a WebView. newInstance stores the landing page details in
 * the arguments and onCreate reads them back. onViewCreated then sets up the WebView: settings, a
 * web client, a chrome client that routes file chooser requests to a FileChooserHandler, an
 * install tracker listener that reports download state into the page, and a JavaScript bridge.
 * Only after that does it load the material page URL. The file chooser's result comes back through
 * onActivityResult, and the tracker listener is removed in onDestroyView.
 */
package com.meltara.speech.voicereadsdk.ui.activity.introduce.interact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.download.JsDownloadListener;
import com.meltara.speech.voicereadsdk.web.FileChooserHandler;
import com.meltara.speech.voicereadsdk.web.JsBridge;
import com.meltara.speech.voicereadsdk.web.JsWebChromeClient;
import com.meltara.speech.voicereadsdk.web.WebClient;
import com.meltara.speech.voicereadsdk.web.WebViewHelper;

public class WebViewFragment extends InteractBaseFragment {

    private AppInstallTracker packageManager;
    private JsDownloadListener onPackageListener;

    private WebView webView;
    private LandingPageDetails landingPageDetails;
    private AdvertDistributeDetails advertDetails;
    private FileChooserHandler fileChooserDelegate;


    public static WebViewFragment newInstance(LandingPageDetails landingPageDetails) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_landing_page_details", landingPageDetails);

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.xlx_voice_fragment_introduce_interact_webview, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Uses the same argument key that newInstance writes; a fragment created without
        // newInstance has no arguments and fails here.
        landingPageDetails = args.getParcelable("extra_landing_page_details");
        advertDetails = landingPageDetails.getAdvertDetails();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the addListener in initWebView, so the tracker no longer calls into this
        // fragment's WebView.
        packageManager.removeListener(onPackageListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = view.findViewById(R.id.xlx_voice_web_view);
        initWebView();
    }

    private void initWebView() {

        // Created before the chrome client, because both its file chooser callback and
        // onActivityResult use it.
        fileChooserDelegate = new FileChooserHandler(this);
        WebViewHelper.setupWebSettings(webView);

        webView.setWebViewClient(new WebClient(getContext(), null));
        webView.setWebChromeClient(new JsWebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return fileChooserDelegate.openFileChooser(filePathCallback, fileChooserParams);
            }
        });

        packageManager = AppInstallTracker.obtain(getContext(), advertDetails.getAdId(), advertDetails.getLogId(), advertDetails.getPackageName());
        onPackageListener = new JsDownloadListener(webView, advertDetails.getAdName(), advertDetails.getPackageName());
        packageManager.addListener(onPackageListener);

        JsBridge jsBridge = new JsBridge(getActivity(), webView, landingPageDetails);
        // Page scripts reach the bridge as a global object named android.
        webView.addJavascriptInterface(jsBridge, "android");

        // Loaded last, so the clients, the listener and the bridge are all in place before the
        // page's scripts run.
        webView.loadUrl(landingPageDetails.getMaterialConfig().getPageUrl());
    }

    @Override
    public boolean isConfirmButtonClicked() {
        // Always false here, and onConfirmButtonClick below is empty, so the host's confirm action
        // has no effect on this fragment.
        return false;
    }

    @Override
    public void onConfirmButtonClick(int type) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that the file chooser handler consumes stop here; all others go on to the
        // default fragment handling.
        if (fileChooserDelegate.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
