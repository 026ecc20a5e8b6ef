/*
 * Handles a task row's open actions. Each one starts by copying a non-empty taskAppCommand to the
 * clipboard, and any failure is only logged. Action 0 treats taskAppPackageName as a share link
 * and sends it to WeChat or ShareSchemeHandler. Any other action opens taskWebUrl with an
 * ACTION_VIEW intent.
 */
package com.quatevel.qualitymonster.task.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.share.MiniProgramType
import app.share.WeChatShare
import app.share.WxApiProvider
import com.quatevel.qualitymonster.mvvm.ShareSchemeHandler

/**
 * 描述：复制口令后打开分享链接或任务网页
 */
class TaskOpenClickListener(private val clickAction:Int, private val viewHolder: TaskDetailAdapter.TaskViewHolder, private val adapter: TaskDetailAdapter):View.OnClickListener{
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
                // This is plain apply, not ?.apply, so the block also runs when the package name
                // is null. isShareScheme decides on that value, and a value it rejects goes to
                // NoOpStringReceiver.
                adapter.taskData?.taskAppPackageName.apply {
                    val onShareDialogShownCallback = NoOpStringConsumer
                    val noShareDialogCallback = NoOpStringReceiver
                    // Each of the three share branches passes the value to NoOpStringConsumer only
                    // after its launch call. handleShareScheme itself receives NoOpStringReceiver.
                    if (ShareSchemeHandler.isShareScheme(this)){
                        // The null check is needed because this is nullable inside the block. Only
                        // a "gh_" prefix makes the value a mini-program id, which is launched at
                        // /pages/index/index.
                        val srcUserId = if (this != null && this.startsWith("gh_")) this else null
                        if (!TextUtils.isEmpty(srcUserId)){
                            WeChatShare.launchMiniProgram(adapter.context, srcUserId, "/pages/index/index", MiniProgramType.MINIPTOGRAM_TYPE_RELEASE)
                            onShareDialogShownCallback(this)
                        } else if(!TextUtils.isEmpty(ShareSchemeHandler.extractOfficialAccountId(this))){
                            WxApiProvider.Holder.instance.getApi(adapter.context).openWXApp()
                            onShareDialogShownCallback(this)
                        } else {
                            ShareSchemeHandler.handleShareScheme(this,adapter.context,noShareDialogCallback)
                            onShareDialogShownCallback(this)
                        }
                    } else {
                        noShareDialogCallback(this)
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
                // Declared after the copy block, whose own context lives in an inner scope. A null
                // taskWebUrl skips the launch, and a failed startActivity is only logged.
                val context = viewHolder.binding.root.context
                val taskWebUrl = adapter.taskData?.taskWebUrl
                if (context != null && taskWebUrl != null) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(taskWebUrl)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
