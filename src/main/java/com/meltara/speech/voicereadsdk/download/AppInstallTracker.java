/*
 * Wraps one AppDownloader and passes its start, progress and completion callbacks on to two
 * listener lists, then installs once the download completes. handleDownload starts the flow,
 * install opens the installer and sets installing, and checkInstalled clears that flag once the
 * package is present. Each tracker lives in a static map keyed by adId, logId and package; nothing
 * in this class removes an entry, and each tracker keeps only the application context.
 */
package com.meltara.speech.voicereadsdk.download;

import android.content.Context;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.bean.DownloadInfo;
import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.track.AdEventTracker;
import com.meltara.speech.voicereadsdk.util.AppDownloader;
import com.meltara.speech.voicereadsdk.util.FileNameUtil;
import com.meltara.speech.voicereadsdk.util.PackageUtils;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app of one advert: downloads its APK with progress, installs it and tells whether it is
 * downloaded, installing or installed. There is one tracker per advert (adId, logId, package), so
 * every page of the advert sees the same state; create and obtain return it.
 */
public class AppInstallTracker {

    /** Download progress, for progress buttons. */
    public interface StepListener {
        void onReset();

        void onProgress(int progress);

        void onComplete(String path);

        void onPaused();
    }

    /** Download state, for pages that redraw their own download button. */
    public interface DownloadStatusListener {
        void updateDownloadButton();

        void setProgress(int progress);

        void onMessageText(String message);

        void onStateChanged();
    }

    private static final Map<String, AppInstallTracker> TRACKERS = new HashMap<>();

    public final Context context;
    public final String adId;
    public final String logId;
    public final String packageName;
    public final AppDownloader downloader;
    public final List<StepListener> stepListeners = new ArrayList<>();
    public final List<DownloadStatusListener> statusListeners = new ArrayList<>();
    public DownloadInfo downloadInfo;
    public String savePath;
    public int progress;
    public boolean started;
    public boolean installing;

    public AppInstallTracker(Context context, String adId, String logId, String packageName) {
        // The application context is kept because the tracker outlives pages through the static
        // map.
        this.context = context.getApplicationContext();
        this.adId = adId;
        this.logId = logId;
        this.packageName = packageName;
        downloader = new AppDownloader(this.context);
        downloader.setDownloadListener(new AppDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                // Iterates over a copy so a listener may add or remove itself during the callback
                // without a ConcurrentModificationException.
                for (StepListener listener : new ArrayList<>(stepListeners)) {
                    listener.onReset();
                }
                for (DownloadStatusListener listener : new ArrayList<>(statusListeners)) {
                    listener.onMessageText("开始下载...");
                    listener.onStateChanged();
                }
            }

            @Override
            public void onProgress(int value) {
                // Kept so a page that joins later can read the last progress value.
                progress = value;
                for (StepListener listener : new ArrayList<>(stepListeners)) {
                    listener.onProgress(value);
                }
                for (DownloadStatusListener listener : new ArrayList<>(statusListeners)) {
                    listener.setProgress(value);
                }
            }

            @Override
            public void onComplete(String url, String path) {
                // The completion is reported before listeners hear of it, and the install then
                // starts without any user step.
                AdEventTracker.reportDownloadComplete(PreferenceHelper.getToken(), AppInstallTracker.this.logId, getTagId(), AppInstallTracker.this.packageName);
                for (StepListener listener : new ArrayList<>(stepListeners)) {
                    listener.onComplete(path);
                }
                for (DownloadStatusListener listener : new ArrayList<>(statusListeners)) {
                    listener.updateDownloadButton();
                    listener.onStateChanged();
                }
                install(path);
            }
        });
    }

    /**
     * Same as obtain: a second call with the same key returns the existing tracker and ignores the
     * context passed in.
     */
    public static AppInstallTracker create(Context context, String adId, String logId, String packageName) {
        return obtain(context, adId, logId, packageName);
    }

    public static AppInstallTracker obtain(Context context, String adId, String logId, String packageName) {
        // For example, adId "a1", logId "l9" and package "com.x.app" give the key
        // "a1|l9|com.x.app".
        String key = adId + "|" + logId + "|" + packageName;
        // Locking the map means two threads asking for the same key get one tracker.
        synchronized (TRACKERS) {
            AppInstallTracker tracker = TRACKERS.get(key);
            if (tracker == null) {
                tracker = new AppInstallTracker(context, adId, logId, packageName);
                TRACKERS.put(key, tracker);
            }
            return tracker;
        }
    }

    public void addListener(StepListener listener) {
        // Duplicate adds are ignored, so a page that registers on every resume still gets one
        // callback per event.
        if (!stepListeners.contains(listener)) {
            stepListeners.add(listener);
        }
    }

    public void removeListener(StepListener listener) {
        stepListeners.remove(listener);
    }

    public void addListener(DownloadStatusListener listener) {
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeListener(DownloadStatusListener listener) {
        statusListeners.remove(listener);
    }

    public String getTagId() {
        // Before handleDownload sets downloadInfo, reports carry an empty tag id.
        return downloadInfo == null ? "" : downloadInfo.getTagId();
    }

    /**
     * Downloads the APK of info.url (to info.savePath, else the download folder under a name made
     * from the url), then installs it. A download already under way is left running; a file
     * already downloaded is installed at once.
     */
    public void handleDownload(DownloadInfo info) {
        // Stored first so getTagId in the reports below and in the download callbacks uses this
        // advert's tag.
        downloadInfo = info;
        started = true;
        if (TextUtils.isEmpty(info.getSavePath())) {
            // The path is written back into the info, so the downloader and later calls use the
            // same file, named from the url with ".apk".
            info.setSavePath(downloader.getSavePath(FileNameUtil.getNameFromUrl(info.getUrl()), ".apk"));
        }
        savePath = info.getSavePath();
        // The order matters: a running download only shows a toast, a completed file is installed
        // without a new start report, and only otherwise is the start reported and the download
        // begun.
        if (downloader.isDownloading(savePath)) {
            ToastUtils.showToast("正在下载中...", false);
            return;
        }
        if (downloader.getStatus(savePath) == AppDownloader.STATUS_COMPLETED) {
            install(savePath);
            return;
        }
        AdEventTracker.reportDownloadStart(logId, getTagId(), packageName);
        downloader.startDownload(info);
    }

    /** Opens the system installer for the APK at path. */
    public void install(String path) {
        savePath = path;
        started = true;
        // installing stays true until checkInstalled sees the package present.
        installing = true;
        AdEventTracker.reportInstallStart(PreferenceHelper.getToken(), logId, getTagId(), packageName);
        PackageUtils.installApk(context, path);
        for (DownloadStatusListener listener : new ArrayList<>(statusListeners)) {
            listener.onStateChanged();
        }
    }

    /** Called when a page comes back: an install that finished meanwhile is reported once. */
    public boolean checkInstalled() {
        boolean installed = isInstalled();
        // Both conditions are needed: an app that is present but was never installed through
        // install() reports nothing, and clearing installing makes each install() lead to one
        // install event at most.
        if (installed && installing) {
            installing = false;
            EventReporter.reportInstallEvent(PreferenceHelper.getToken(), logId, getTagId(), packageName);
            for (DownloadStatusListener listener : new ArrayList<>(statusListeners)) {
                listener.updateDownloadButton();
                listener.onStateChanged();
            }
        }
        return installed;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isDownloading() {
        return savePath != null && downloader.isDownloading(savePath);
    }

    public boolean isDownloadCompleted() {
        // The file must also still exist, so an APK deleted after its download counts as not
        // downloaded.
        return savePath != null && downloader.getStatus(savePath) == AppDownloader.STATUS_COMPLETED && new File(savePath).exists();
    }

    public boolean isInstalled() {
        return PackageUtils.isAppEnabled(context, packageName);
    }

    public boolean isInstalling() {
        // True only between install() and the moment the package is found present.
        return installing && !isInstalled();
    }

    /** Nothing is left to do for the app: it is installed. */
    public boolean isFinished() {
        // Same test as isInstalled.
        return isInstalled();
    }

    /** handleDownload under the name the web location page calls it. */
    public void enqueue(DownloadInfo info) {
        // Behaves exactly as handleDownload.
        handleDownload(info);
    }
}
