/*
 * Handles a task row's copy and open clicks. Action 0 copies taskAppCommand and reports the
 * outcome in a centered toast. Any other action opens taskWebUrl with an ACTION_VIEW intent.
 */
package com.quatevel.qualitymonster.task.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quatevel.qualitymonster.base.toast.showCenterToast

/**
 * 描述：复制任务口令或打开任务网页
 */
class TaskCopyClickListener(private val clickAction:Int, private val viewHolder: TaskDetailAdapter.TaskViewHolder, private val adapter: TaskDetailAdapter):View.OnClickListener{
    override fun onClick(v: View?) {
        when(clickAction){
            0 -> {
                val context = viewHolder.binding.root.context
                val taskAppCommand = adapter.taskData?.taskAppCommand
                // Unlike the other task listeners, this one has no emptiness check, so a null or
                // empty command is still copied. The result is true only if setPrimaryClip
                // returned without throwing.
                val copyResult = if (context != null) {
                    try {
                        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, taskAppCommand))
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } else {
                    false
                }
                if (copyResult){
                    showCenterToast("口令已复制")
                } else {
                    showCenterToast("复制失败,请重试")
                }
            }

            else -> {
                val context = viewHolder.binding.root.context
                val taskWebUrl = adapter.taskData?.taskWebUrl
                // A null URL does nothing, and a failure to start the intent is only logged, with
                // no message to the user.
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
