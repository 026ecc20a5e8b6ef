/*
 * Decides how each tap on the easy-task button is handled and passes the outcome to the page
 * through PerformerCallback. setTaskData must run before performAction, because it builds the
 * EasilyTaskPerformer2 delegate and the result handler for that task. The state shared between
 * taps is the task's started flag: once it is set, by the delegate's openAd or by installAndStart,
 * the next tap checks the status instead of opening again. The read-paper kind ends through
 * resultHandler, which answers the activity result of request 4742.
 */
package com.meltara.speech.voicereadsdk.ui.activity.easily.performer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.DownloadInfo;
import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskData;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.dialog.LoadingDialog;
import com.meltara.speech.voicereadsdk.landing2.PerformerContext;
import com.meltara.speech.voicereadsdk.task.EasilyTaskPerformer2;
import com.meltara.speech.voicereadsdk.task.LandingPageCallback;
import com.meltara.speech.voicereadsdk.util.AppDownloader;
import com.meltara.speech.voicereadsdk.util.FileNameUtil;
import com.meltara.speech.voicereadsdk.util.PackageUtils;

import java.util.HashMap;

/**
 * Runs the easy task of the easy-task page, by its kind:
 * <ul>
 * <li>read paper (advert type 15): its landing page is fetched and the read-paper list opens
 * (request 4742, LandingPageCallback); the list coming back with OK completes the task;</li>
 * <li>an APK (the ad url ends in .apk): it is downloaded with progress and installed, then tried
 * like the next kind;</li>
 * <li>anything else (EasilyTaskPerformer2): the first tap opens the ad, later taps check it.</li>
 * </ul>
 */
public class EasilyTaskPerformer extends EasilyPerformerHost {

    /**
     * handleResult claims only this request code, so other activity results are left to the
     * caller.
     */
    public static final int REQUEST_READ_PAPER = 4742;

    /**
     * The page side of the task; download progress arrives here as the value AppDownloader
     * reports, starting at 0.
     */
    public interface PerformerCallback {
        void showDownloadProgress(int schedule);

        void showContinueButton();

        void showCountdown(int duration);

        void showDownloadFinished();

        void onTaskCompleted();
    }

    /**
     * True means the result was consumed here; false tells the caller to handle it itself.
     */
    public interface ResultHandler {
        boolean handleResult(int requestCode, int resultCode, Intent data);
    }

    public final PerformerContext performerContext;
    public PerformerCallback listener;
    public ResultHandler resultHandler;
    /**
     * Rebuilt on every setTaskData, so a new task never reuses the previous task's delegate.
     */
    public EasilyTaskPerformer2 performer;
    /**
     * Created on the first download and reused on later taps, so its listener is registered only
     * once.
     */
    public AppDownloader downloader;

    /**
     * The loading dialog made here is shared with the delegate and shown by the read-paper
     * request.
     */
    public EasilyTaskPerformer(Activity activity, PerformerContext performerContext, AdvertDistributeDetails advertDetails) {
        this.activity = activity;
        this.performerContext = performerContext;
        this.advertDetails = advertDetails;
        this.loadingDialog = new LoadingDialog(activity);
    }

    public void setTaskData(EasilyTaskData data) {
        taskData = data;
        performer = new EasilyTaskPerformer2(activity, performerContext, loadingDialog, advertDetails, data);
        resultHandler = new ResultHandler() {
            @Override
            public boolean handleResult(int requestCode, int resultCode, Intent intent) {
                // Any other request code is not ours: returning false lets the page pass it
                // elsewhere.
                if (requestCode != REQUEST_READ_PAPER) {
                    return false;
                }
                // A cancelled or failed return is still consumed (true) but does not complete the
                // task.
                if (resultCode == Activity.RESULT_OK && listener != null) {
                    listener.onTaskCompleted();
                }
                return true;
            }
        };
    }

    public boolean isReadPaperTask() {
        // TextUtils.equals is null-safe, so a task with no advert type is simply not read paper.
        return TextUtils.equals(taskData.getAdvertType(), "15");
    }

    public boolean isDownloadTask() {
        String url = taskData.getAdUrl();
        return !taskData.isUrlScheme() && url != null && url.toLowerCase().split("\\?")[0].endsWith(".apk");
    }

    /** The tap on the task button. */
    public void performAction(int count) {
        // The listener is copied on every tap, so the delegate reports to whatever listener the
        // page set after setTaskData.
        performer.listener = listener;
        // Order matters: read paper ignores the started flag, and a started task is checked before
        // the APK test, so once an APK is installed the next tap checks instead of downloading
        // again.
        if (isReadPaperTask()) {
            openReadPaper();
        } else if (taskData.isTaskStarted()) {
            performer.checkTaskStatus();
        } else if (isDownloadTask()) {
            download();
        } else {
            performer.openAd(count);
            // The continue button appears only when openAd actually marked the task started.
            if (taskData.isTaskStarted() && listener != null) {
                listener.showContinueButton();
            }
        }
    }

    public void openReadPaper() {
        loadingDialog.show();
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", taskData.getLogId());
        // The task's advert type data must be present here, or the request cannot be built.
        params.put("tagId", taskData.getAdvertTypeData().getTagId());
        api.service.landingPage(api.toRequestBody(params)).enqueue(new LandingPageCallback(this));
    }

    public void download() {
        if (downloader == null) {
            downloader = new AppDownloader(activity);
            downloader.setDownloadListener(new AppDownloader.DownloadCallback() {
                @Override
                public void onStart() {
                    if (listener != null) {
                        listener.showDownloadProgress(0);
                    }
                }

                @Override
                public void onProgress(int progress) {
                    if (listener != null) {
                        listener.showDownloadProgress(progress);
                    }
                }

                @Override
                public void onComplete(String url, String savePath) {
                    installAndStart(savePath);
                }
            });
        }
        DownloadInfo info = DownloadInfo.createFromAdvertDetails(taskData.transformToAdvertDetails());
        info.setUrl(taskData.getAdUrl());
        info.setSavePath(downloader.getSavePath(FileNameUtil.getNameFromUrl(taskData.getAdUrl()), ".apk"));
        // An APK already fully saved is installed at once, and a download still in progress is not
        // started twice, so repeated taps never queue duplicates.
        if (downloader.getStatus(info.getSavePath()) == AppDownloader.STATUS_COMPLETED) {
            installAndStart(info.getSavePath());
        } else if (!downloader.isDownloading(info.getSavePath())) {
            downloader.startDownload(info);
        }
    }

    /** The APK is there: it is installed and the task counts as opened (the next tap checks). */
    public void installAndStart(String savePath) {
        PackageUtils.installApk(activity, savePath);
        // The flag is set right after the installer is launched, without waiting for it to finish,
        // so the next tap goes to checkTaskStatus.
        taskData.setTaskStarted(true);
        if (listener != null) {
            listener.showDownloadFinished();
        }
    }
}
