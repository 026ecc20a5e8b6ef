package app.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import deviceinfo.AppUtils
import java.io.File

/**
 * Where task APKs are downloaded to, whether one is already there, and the system install prompt
 * for it.
 */
object ApkInstallHelper {

    /** The app's own download folder on external storage (covered by the app's FileProvider). */
    val savePath: String
        get() = (AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(AppUtils.getContext().filesDir, "apk")).absolutePath

    fun toApkFile(fileName: String): File = File(savePath, fileName)

    /** True once the APK of this name has been downloaded completely (HttpDownloader renames the .tmp at the end). */
    fun isInstalled(fileName: String): Boolean = toApkFile(fileName).let { it.exists() && it.length() > 0 }

    /** Opens the system installer for the file; a failure (no installer, missing file) is only logged. */
    fun install(context: Context, apkFile: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                FileProvider.getUriForFile(context, context.packageName + ".SpeechFileProvider", apkFile)
            } else {
                Uri.fromFile(apkFile)
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The names the banner's install route uses (helper-E1).

    /** The folder a banner APK is downloaded into. */
    val downloadUrl: String get() = savePath

    fun isApkDownloaded(fileName: String): Boolean = isInstalled(fileName)

    fun installApk(context: Context, apkFile: File) = install(context, apkFile)

    fun apkFileOf(fileName: String): File = toApkFile(fileName)
}
