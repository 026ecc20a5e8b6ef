/*
 * Handles clicks on a picture card's action views. Action 0 copies the task's secret key without a
 * toast, then passes the task app's package name and download URL to ViewUtils.openAppOrDownload.
 * Any other action copies the key the same way and opens the task's video course URL with an
 * ACTION_VIEW intent from the adapter's context.
 */
package task.picupload

import android.content.Intent
import android.net.Uri
import android.view.View
import util.ViewUtils

/**
 * 动作点击
 */
class ActionClickListener(val holder: TaskPicAdapter.PicViewHolder, val adapter: TaskPicAdapter, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                holder.copySecretKey(false)
                ViewUtils.openAppOrDownload(
                    holder.binding.root.context,
                    adapter.task?.taskAppPackageName,
                    adapter.task?.taskAppDownloadUrl
                )
            }

            else -> {
                holder.copySecretKey(false)
                val videoCourseUrl = adapter.task?.taskVideoCourseUrl
                val caller = adapter.context
                // Nothing opens when the adapter has no context or the task has no video URL. A
                // failure to start the activity, such as no app handling the URI, is printed and
                // swallowed.
                if (caller != null && videoCourseUrl != null) {
                    try {
                        val uri = Uri.parse(videoCourseUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        caller.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
