/*
 * Runs the install action as a String callback that ignores its argument. If
 * ApkInstallHelper.isInstalled reports true for the URL-encoded install URL, the APK file for that
 * key is installed. Otherwise the APK is downloaded into ApkInstallHelper.savePath while the
 * adapter's shared loading dialog shows progress. DownloadProgress receives the percentages from
 * the download callback, updates the dialog, and dismisses it at 100.
 */
package com.quatevel.qualitymonster.task.activity.adapter

import android.app.Activity
import app.download.ApkDownloadCallback
import app.download.ApkInstallHelper
import app.download.HttpDownloader
import util.ViewUtils
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.toast.showCenterToast
import deviceinfo.AppUtils

internal class InstallClickLambda(
    private val adapter: TaskDetailAdapter,
    private val viewHolder: TaskDetailAdapter.TaskViewHolder
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // orEmpty keeps a null URL away from encodeUrl, and the same encoded string goes to the
        // check, the download call and toApkFile, so those three must stay in step.
        if (!ApkInstallHelper.isInstalled(ViewUtils.encodeUrl(adapter.taskData?.apkInstallUrl.orEmpty()))) {
            adapter.loadingDialog.showTip(AppUtils.getColor2(R.color.black), "任务加载中...")
            adapter.loadingDialog.show()
            val context = viewHolder.binding.root.context
            HttpDownloader.download(
                adapter.taskData?.apkInstallUrl,
                ApkInstallHelper.savePath,
                ViewUtils.encodeUrl(adapter.taskData?.apkInstallUrl.orEmpty()),
                ApkDownloadCallback(
                    context,
                    DownloadProgress(adapter)
                )
            )
        } else {
            showCenterToast("即将免费解锁全部功能")
            ApkInstallHelper.install(viewHolder.binding.root.context,
                ApkInstallHelper.toApkFile(ViewUtils.encodeUrl(adapter.taskData?.apkInstallUrl.orEmpty())))
        }
    }

    internal class DownloadProgress(
        private val adapter: TaskDetailAdapter
    ) : (Int) -> Unit {
        override fun invoke(progress: Int) {
            // The tip is posted through runOnUiThread so it changes on the main thread, and with a
            // non-Activity context no progress text is shown.
            if (adapter.context is Activity) {
                adapter.context.runOnUiThread {
                    adapter.loadingDialog.showTip(AppUtils.getColor2(R.color.black),"已完成${progress}%")
                }
            }
            // Any value of 100 or more closes the dialog, for example a final 100 after 99.
            if (progress >= 100) {
                adapter.loadingDialog.dismiss()
            }
        }
    }
}
