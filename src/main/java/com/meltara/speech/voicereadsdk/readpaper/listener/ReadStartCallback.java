/*
 * Opens the article to read once the server accepts the read start. Both outcomes hide the loading
 * view, and on error the message is toasted. On success the advert's copy text goes to the
 * clipboard. Then openType 3 loads readUrl in the in-app web view, and any other type sends a VIEW
 * intent for it.
 */
package com.meltara.speech.voicereadsdk.readpaper.listener;

import android.content.Intent;
import android.net.Uri;

import com.meltara.speech.voicereadsdk.bean.resp.UploadReadStartResult;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperLandingActivity;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.util.List;

public class ReadStartCallback extends HttpCallback<UploadReadStartResult> {
    public final SpeechVoiceReadPaperLandingActivity activity;

    public ReadStartCallback(SpeechVoiceReadPaperLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        activity.dismissLoading();
        ToastUtils.showTopToast(activity, error.message);
    }

    @Override
    public void onSuccess(UploadReadStartResult data) {
        activity.dismissLoading();
        int openType = data.getOpenType();
        String readUrl = data.getReadUrl();

        // 拷贝广告语到剪贴板
        StringUtils.copyToClipboard(activity, activity.advertDetail.getAdvertTypeConfig().getPageConfig().getCopyText());
        // Any Throwable from either launch path, such as no app being able to handle the URI,
        // shows the uninstall tip. If the advert lists source packages, the first one is launched.
        try {
            if (openType == 3) {

                SpeechWebViewActivity.start(activity, readUrl, activity.advertDetail, "");

                return;
            }

            Intent intent = new Intent();
            // NEW_TASK lets the target app open in its own task rather than on this landing page's
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(readUrl);
            intent.setData(uri);
            activity.startActivity(intent);

        } catch (Throwable throwable) {
            ToastUtils.showToast(activity.advertResult.getAdvertTypeData().getUnInstallTips());
            List<String> packageNames = activity.advertResult.getAdvertTypeData().getSourcePackageNames();
            if (!StringUtils.isEmpty(packageNames)) {
                AppLaunchUtils.launchApp(activity, packageNames.get(0));
            }
        }
    }
}
