package app.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.quatevel.qualitymonster.base.toast.showCenterToast
import java.io.File

/**
 * Download listener for an APK: passes each percent to onProgress (on OkHttp's thread) and opens
 * the installer once the file is complete. A failure ends the progress at 100 and shows a toast.
 */
class ApkDownloadCallback(
    private val context: Context,
    private val onProgress: (Int) -> Unit
) : HttpDownloader.DownloadListener2 {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onStart() {
        onProgress(0)
    }

    override fun onProgress(progress: Int) {
        onProgress.invoke(progress)
    }

    override fun onSuccess(outFile: File) {
        mainHandler.post {
            onProgress.invoke(100)
            ApkInstallHelper.install(context, outFile)
        }
    }

    override fun onError() {
        mainHandler.post {
            onProgress.invoke(100)
            showCenterToast("下载失败,请稍后重试")
        }
    }
}
