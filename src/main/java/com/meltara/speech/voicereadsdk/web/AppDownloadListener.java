/*
 * Handles download requests from a WebView for an advertised app. Each request takes one of four
 * paths: while the clock is within blockedUntil it is handed to AppInstallTracker and the activity
 * closes; a fully downloaded file is installed or opened; a file still downloading only shows a
 * toast; otherwise a click is reported and AppDownloader starts the download. The ids, session and
 * report data are captured once at construction and reused by the completion callback, which
 * reports the finished file and installs it only when its package matches the expected one.
 */
package com.meltara.speech.voicereadsdk.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.meltara.speech.voicereadsdk.bean.DownloadInfo;
import com.meltara.speech.voicereadsdk.bean.ReportDependData;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.track.AdEventTracker;
import com.meltara.speech.voicereadsdk.util.ApkUtils;
import com.meltara.speech.voicereadsdk.util.AppDownloader;
import com.meltara.speech.voicereadsdk.util.FileNameUtil;
import com.meltara.speech.voicereadsdk.util.Logger;
import com.meltara.speech.voicereadsdk.util.PackageUtils;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.io.File;
import java.util.Collections;

public class AppDownloadListener implements DownloadListener {

    /**
     * Compared with SystemClock.elapsedRealtime(); with this initial value every request takes the
     * normal paths until something sets the field.
     */
    public long blockedUntil = Integer.MIN_VALUE;

    public final Activity activity;

    public final DownloadInfo downloadInfo;

    public final String logId;
    public final String tagId;
    public final String adId;
    public final String packageName;

    public final AppDownloader downloader;

    public String sessionId;

    public final ReportDependData reportDependData;

    public AppDownloadListener(Activity activity, DownloadInfo downloadInfo) {
        this.activity = activity;
        this.downloadInfo = downloadInfo;

        logId = downloadInfo.getLogId();
        tagId = downloadInfo.getTagId();
        adId = downloadInfo.getAdId();
        packageName = downloadInfo.getPackageName();

        // Read once here, so events from this listener keep the session current at construction.
        sessionId = PreferenceHelper.getSessionId();

        reportDependData = EventReporter.getInstance().getDependData();

        downloader = new AppDownloader(activity);
        downloader.setDownloadListener(new AppDownloader.DownloadCallback() {
            @Override
            public void onComplete(String url, String savePath) {
                // The package comes from the saved APK itself; an empty result stops here with
                // nothing reported.
                String packageName = ApkUtils.getApkPackageName(activity, savePath);
                if (TextUtils.isEmpty(packageName)) {
                    return;
                }

                AdEventTracker.reportDownloadComplete(sessionId, AppDownloadListener.this.logId, tagId, packageName);

                EventReporter.reportDependEvent(reportDependData, "download_complete_monitor", Collections.singletonMap("pkage", packageName));

                // Files whose package differs from the ad's are reported but not installed, and
                // the activity stays open.
                if (TextUtils.equals(AppDownloadListener.this.packageName, packageName)) {
                    try {
                        AppInstallTracker.create(activity, AppDownloadListener.this.adId, AppDownloadListener.this.logId, packageName)
                                        .install(savePath);
                    } catch (Exception e) {
                        Logger.logException(e);
                    } finally {
                        // The activity closes whether or not the install call throws.
                        activity.finish();
                    }
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logger.log("onDownloadStart() called with: url = [" + url + "], userAgent = [" + userAgent + "], contentDisposition = [" + contentDisposition + "], mimetype = [" + mimetype + "], contentLength = [" + contentLength + "]");
        if (SystemClock.elapsedRealtime() <= blockedUntil) {
            // The WebView's URL replaces the one in downloadInfo before the tracker handles it.
            downloadInfo.setUrl(url);
            AppInstallTracker.create(activity, adId, logId, packageName)
                            .handleDownload(downloadInfo);

            activity.finish();
            return;
        }

        // The save path is derived from the URL, so repeat taps on the same link check the same
        // file's status.
        String targetFilePath = downloader.getSavePath(FileNameUtil.getNameFromUrl(url), "." + MimeTypeMap.getFileExtensionFromUrl(url));
        // -3: the file has already been downloaded completely
        boolean isExists = downloader.getStatus(targetFilePath) == -3;
        if (isExists) {
            String packageName = ApkUtils.getApkPackageName(activity, targetFilePath);
            // A readable APK is installed directly and its install start is reported to both
            // trackers.
            if (!TextUtils.isEmpty(packageName)) {
                PackageUtils.installApk(activity, targetFilePath);

                EventReporter.reportDependEvent(reportDependData, "install_start_monitor", Collections.singletonMap("pkage", packageName));

                AdEventTracker.reportInstallStart(sessionId, logId, tagId, packageName);
            } else {
                // 调用安装器，准备安装
                Context context =activity;
                // A finished file that isn't a readable APK is opened with a generic view intent
                // of the page's MIME type instead.
                File file = new File(targetFilePath);
                if (!file.exists()) {
                    return;
                }

                String type = mimetype;
                Intent intent = new Intent();

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);

                // 设置intent的data和Type属性
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    // 读取文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // 向目标应用临时授予该Uri所代表的文件的写操作权限
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".SpeechFileProvider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, type);

                // Starting only when some activity resolves the intent avoids
                // ActivityNotFoundException; otherwise nothing happens.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } else if (downloader.isDownloading(targetFilePath)) {
            ToastUtils.showToast("正在下载中...", false);
        } else {
            AdEventTracker.reportClickEvent(logId, tagId);

            // The request carries the URL, ad ids and the same target path checked above, so a
            // later tap finds this download in progress.
            DownloadInfo info = new DownloadInfo();
            info.setUrl(url);
            info.setTitle(url);
            info.setAdId(adId);
            info.setLogId(logId);
            info.setTagId(tagId);
            info.setSavePath(targetFilePath);

            downloader.startDownload(info);
            ToastUtils.showToast("开始下载...", false);
        }
    }
}
