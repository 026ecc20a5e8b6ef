/*
 * Handles WebView downloads by saving each one as an APK whose name comes from the URL. If the
 * file already exists, a download still in progress only shows a toast and a finished one is
 * installed. Otherwise a DownloadInfo built from the activity's advert details is queued on the
 * activity's download manager.
 */
package com.meltara.speech.voicereadsdk.web2;

import android.os.Environment;
import android.webkit.DownloadListener;

import com.meltara.speech.voicereadsdk.bean.DownloadInfo;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;
import com.meltara.speech.voicereadsdk.util.AppDownloader;
import com.meltara.speech.voicereadsdk.util.FileHelper;
import com.meltara.speech.voicereadsdk.util.FileNameUtil;
import com.meltara.speech.voicereadsdk.util.PackageUtils;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.io.File;

public class AdvertDownloadListener implements DownloadListener {

    public final SpeechWebLocationActivity activity;
    public final AppDownloader downloadHelper;

    public AdvertDownloadListener(SpeechWebLocationActivity activity, AppDownloader downloadHelper) {
        this.activity = activity;
        this.downloadHelper = downloadHelper;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Falls back to the app cache directory when getExternalFilesDir returns null, for example
        // when external storage is unavailable.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        // ".apk" is always appended, so the same URL maps to the same path. That is how a repeated
        // tap finds the earlier file.
        String savePath = dir.getAbsolutePath() + File.separator + FileNameUtil.getFileNameFromUrl(url) + ".apk";
        if (FileHelper.isFileExists(savePath)) {
            if (downloadHelper.isDownloading(savePath)) {
                ToastUtils.showToast("正在下载中...");
                return;
            }
            // status -3: the APK is ready to be installed
            boolean needInstall = downloadHelper.getDownloadStatus(savePath) == -3;
            if (needInstall) {
                PackageUtils.installApk(activity, savePath);
                return;
            }
        }
        // Reached when no file exists yet or the existing file is neither downloading nor ready to
        // install. The download then starts again at the same path.
        DownloadInfo task = DownloadInfo.createFromAdvertDetails(activity.advertDetails);
        task.setUrl(url);
        task.setSavePath(savePath);

        activity.downloadManager.enqueue(task);
        ToastUtils.showToast("开始下载...", false);
    }
}
