/*
 * Copies the task's app command to the system clipboard when a row's command view is long-pressed,
 * then shows a centered toast for success or failure. The command is read from the adapter's
 * taskData at press time, not at bind time.
 */
package com.quatevel.qualitymonster.task.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.quatevel.qualitymonster.base.toast.showCenterToast

class CommandCopyLongClickListener(
    private val adapter: TaskDetailAdapter,
    private val holder: TaskDetailAdapter.TaskViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val context: Context? = holder.binding.root.context
        val command = adapter.taskData?.taskAppCommand
        // Any exception from the clipboard service or the cast is caught, so a failed copy only
        // leads to the failure toast.
        val success = if (context != null) {
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, command))
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
        if (success) {
            showCenterToast("口令已复制")
        } else {
            showCenterToast("复制失败,请重试")
        }
        // Returning true consumes the long press whether or not the copy worked.
        return true
    }
}
