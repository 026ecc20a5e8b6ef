/*
 * Downloads a url to a save path, using a new thread for each call, and posts start, progress and
 * completion to the main thread. The static RUNNING map is shared by every instance in the process
 * and claims a path, so a second startDownload for the same path returns at once. Bytes go into
 * "<path>.tmp", which is renamed to the target only after the whole body is read. On any failure
 * the temp file is deleted and a toast is shown, with no listener call. getStatus combines RUNNING
 * with whether the file exists.
 */
package com.meltara.speech.voicereadsdk.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.meltara.speech.voicereadsdk.bean.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (an advert's APK) to a path on a background thread, reporting start, progress
 * and completion on the main thread. The status of a path: STATUS_COMPLETED when the file is
 * there, STATUS_DOWNLOADING while a download to it runs, else STATUS_NONE. The file is written
 * under "<path>.tmp" and renamed when complete.
 */
public class AppDownloader {

    public static final int STATUS_COMPLETED = -3;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_NONE = 0;

    /** Paths being downloaded, by any downloader of the process. */
    public static final Map<String, Boolean> RUNNING = new ConcurrentHashMap<>();

    /**
     * One client is shared by all downloads, so its connections are reused.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public interface DownloadCallback {
        void onStart();

        void onProgress(int progress);

        void onComplete(String url, String savePath);
    }

    public final Context activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The listener is read only when each posted event runs on the main thread, so replacing it
     * mid-download sends the later events to the new listener.
     */
    public DownloadCallback downloadListener;

    public AppDownloader(Context activity) {
        this.activity = activity;
    }

    public void setDownloadListener(DownloadCallback downloadListener) {
        this.downloadListener = downloadListener;
    }

    /** The app's download folder (external files, else the cache) plus name and extension. */
    public String getSavePath(String name, String extension) {
        // getExternalFilesDir returns null when external storage is unavailable; the cache folder
        // is used then. For example, name "abc" with ".apk" gives ".../abc.apk".
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator + name + extension;
    }

    public int getStatus(String path) {
        // RUNNING is checked first, so a path being downloaded reads as downloading even if an
        // older file is still there.
        if (isDownloading(path)) {
            return STATUS_DOWNLOADING;
        }
        return new File(path).exists() ? STATUS_COMPLETED : STATUS_NONE;
    }

    public boolean isDownloading(String path) {
        return RUNNING.containsKey(path);
    }

    public void startDownload(final DownloadInfo info) {
        final String url = info.getUrl();
        final String path = info.getSavePath();
        // putIfAbsent checks and claims the path in one atomic step, so two threads cannot both
        // start the same path.
        if (RUNNING.putIfAbsent(path, Boolean.TRUE) != null) {
            return;
        }
        // onStart is posted before the worker thread exists, so it reaches the main queue ahead of
        // any progress.
        handler.post(() -> {
            if (downloadListener != null) downloadListener.onStart();
        });
        new Thread(() -> {
            File target = new File(path);
            File temp = new File(path + ".tmp");
            boolean done = false;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    File parent = target.getParentFile();
                    if (parent != null) parent.mkdirs();
                    // contentLength is -1 when the server sends no length, and progress then stays
                    // 0 for the whole download.
                    long total = body.contentLength();
                    long read = 0;
                    int lastProgress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            // For example, with total 2,000,000 and read 500,000, progress is 25.
                            // The multiplication is done in long.
                            final int progress = total > 0 ? (int) (read * 100 / total) : 0;
                            // A post happens only when the percentage changes, so at most about
                            // 101 progress posts go out however small the chunks are.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                handler.post(() -> {
                                    if (downloadListener != null) downloadListener.onProgress(progress);
                                });
                            }
                        }
                    }
                    // The rename happens after the streams above are closed, so the target never
                    // shows a partly written file.
                    done = temp.renameTo(target);
                }
            } catch (Exception e) {
                Logger.log(e);
            } finally {
                // Removing the claim in finally lets a failed path be retried. The claim is also
                // gone before onComplete runs, so getStatus reports completed by then.
                RUNNING.remove(path);
                // A failed or partial download leaves no temp file behind.
                if (!done) temp.delete();
            }
            if (done) {
                handler.post(() -> {
                    if (downloadListener != null) downloadListener.onComplete(url, path);
                });
            } else {
                handler.post(() -> ToastUtils.showToast("下载失败", false));
            }
        }).start();
    }

    public int getDownloadStatus(String path) {
        return getStatus(path);
    }
}
