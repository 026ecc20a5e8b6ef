package com.meltara.speech.voicereadsdk.util;

import android.content.Context;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.bean.DownloadInfo;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

/**
 * The download button of an advert's app: opens the app when installed, installs a finished
 * download, leaves a running one alone, opens the H5 download page (download method 2) or starts
 * downloading the APK (the advert's adUrl). eventName is the click event reported first.
 */
public class DownloadStarter {

    public static void start(Context context, AdvertDistributeDetails advertDetails, LandingPageDetails pageDetails, String eventName) {
        start(context, AppInstallTracker.obtain(context, advertDetails.getAdId(), advertDetails.getLogId(), advertDetails.getPackageName()),
                pageDetails, eventName);
    }

    public static void start(Context context, AppInstallTracker tracker, LandingPageDetails pageDetails, String eventName) {
        AdvertDistributeDetails advertDetails = pageDetails.getAdvertDetails();
        EventReporter.reportEvent(eventName);
        if (tracker.isInstalled()) {
            tracker.started = true;
            if (!AppLaunchUtils.launchApp(context, tracker.packageName)) {
                ToastUtils.showToast("打开失败，请手动打开应用", false);
            }
            return;
        }
        if (tracker.isDownloading()) {
            ToastUtils.showToast("正在下载中...", false);
            return;
        }
        if (tracker.isDownloadCompleted()) {
            tracker.install(tracker.savePath);
            return;
        }
        EventReporter.reportEvent("download_start_monitor");
        if (pageDetails.getDownloadMethod() == 2) {
            // 纯跳转H5激活模式: the page downloads the app itself
            tracker.started = true;
            SpeechWebViewActivity.start(context, advertDetails.getAdUrl(), pageDetails, "");
            return;
        }
        DownloadInfo info = DownloadInfo.createFromAdvertDetails(advertDetails);
        info.setUrl(advertDetails.getAdUrl());
        tracker.handleDownload(info);
        ToastUtils.showToast("开始下载...", false);
    }
}
