/*
 * Handles a yes/no result for a face-code item. On true, it logs an analytics event built from the
 * item's fields, copies the item's modelCode to the clipboard as plain text and shows a
 * confirmation toast. On false, it opens the fragment's task dialog if there is one.
 */
package com.quatevel.qualitymonster.home.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo
import deviceinfo.AppUtils

class FaceCodeCopyCallback(
    private val fragment: FaceCodeFragment,
    private val data: FaceCodeInfo
) :
    ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        if (p1) {
            MobclickAgent.onEventObject(
                fragment.context,
                "set_nie_lian",
                AppUtils.faceCodeInfoToMap(data)
            )
            val context = fragment.context
            val modelCode = data.modelCode
            // A detached fragment has a null context, so the copy is skipped. The toast below
            // still shows, as it does when the clipboard call throws and the exception is only
            // printed.
            if (context != null) {
                try {
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
                    val clip = ClipData.newPlainText(null, modelCode);
                    clipboard.setPrimaryClip(clip);
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            showCenterToast("同款脸型已复制,快去游戏中使用吧☺️")
        } else {
            // taskDialog may be null, and then a false result does nothing.
            fragment.taskDialog?.show()
        }
    }
}
