/*
 * Handles the two install and launch clicks of a task row, reading everything from the adapter's
 * current taskData. Both actions first copy a non-empty taskAppCommand to the clipboard, and any
 * failure is only logged. Action 0 then routes apkInstallUrl through WeChat or ShareSchemeHandler.
 * Any other action passes the package name and download URL to ViewUtils.openAppOrDownload.
 */
package com.quatevel.qualitymonster.task.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.share.MiniProgramType
import app.share.WeChatShare
import app.share.WxApiProvider
import com.quatevel.qualitymonster.mvvm.ShareSchemeHandler
import util.ViewUtils

/**
 * 描述：复制口令后打开安装链接或启动/下载应用
 */
class TaskActionClickListener(private val clickAction:Int, private val viewHolder: TaskDetailAdapter.TaskViewHolder, private val adapter: TaskDetailAdapter):View.OnClickListener{
    override fun onClick(v: View?) {
        when(clickAction){
            0 -> {
                if (!TextUtils.isEmpty(adapter.taskData?.taskAppCommand)){
                    val context = viewHolder.binding.root.context
                    val taskAppCommand = adapter.taskData?.taskAppCommand
                    if (context != null) {
                        try {
                            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, taskAppCommand))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Nothing beyond the copy happens when apkInstallUrl is null or empty. The checks
                // run in order. A value starting with "gh_", e.g. "gh_x", is launched as a release
                // mini program at /pages/index/index. Otherwise, if ShareSchemeHandler extracts an
                // official account id, WeChat is simply opened. Anything else goes to
                // handleShareScheme with the InstallClickLambda callback, which is built before
                // the emptiness check.
                adapter.taskData?.apkInstallUrl?.apply {
                    val onShareDialogShownCallback = InstallClickLambda(adapter,viewHolder)
                    if (!TextUtils.isEmpty(this)){
                        val srcUserId = if (this.startsWith("gh_")) this else null
                        if (!TextUtils.isEmpty(srcUserId)){
                            WeChatShare.launchMiniProgram(adapter.context, srcUserId, "/pages/index/index", MiniProgramType.MINIPTOGRAM_TYPE_RELEASE)
                        } else if(!TextUtils.isEmpty(ShareSchemeHandler.extractOfficialAccountId(this))){
                            WxApiProvider.Holder.instance.getApi(adapter.context).openWXApp()
                        } else {
                            ShareSchemeHandler.handleShareScheme(this,adapter.context,onShareDialogShownCallback)
                        }
                    }
                }
            }

            else -> {
                if (!TextUtils.isEmpty(adapter.taskData?.taskAppCommand)){
                    val context = viewHolder.binding.root.context
                    val taskAppCommand = adapter.taskData?.taskAppCommand
                    if (context != null) {
                        try {
                            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, taskAppCommand))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Runs whether or not a command was copied, and a null package name or download
                // URL is passed through unchanged.
                ViewUtils.openAppOrDownload(viewHolder.binding.root.context, adapter.taskData?.taskAppPackageName,adapter.taskData?.taskAppDownloadUrl)
            }
        }
    }
}
