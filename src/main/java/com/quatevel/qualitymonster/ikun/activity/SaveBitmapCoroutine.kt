/*
 * Writes a bitmap to storage as a PNG under a random UUID file name, then shows a success toast
 * and hides the activity's loading indicator. The save itself runs on whatever dispatcher launched
 * run().
 */
package com.quatevel.qualitymonster.ikun.activity

import android.graphics.Bitmap
import com.quatevel.qualitymonster.base.toast.ToastGravity
import com.quatevel.qualitymonster.base.toast.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.BitmapSaver
import java.util.UUID

class SaveBitmapCoroutine(
    private val bitmap: Bitmap,
    private val activity: IKunClubActivity
) {
    suspend fun run() {

        BitmapSaver.saveBitmap(
            bitmap,
            activity,
            "${UUID.randomUUID()}.png"
        )
        // The toast and loading dismissal touch the UI, so they run on Main, and only after
        // saveBitmap has returned.
        withContext(Dispatchers.Main) {
            SaveSuccessNotifier(activity).run()
        }
    }
    private class SaveSuccessNotifier(private val activity: IKunClubActivity) {
        fun run() {
            showToast(
                "爱坤已保存,快去更换吧☺️",
                1,
                ToastGravity.CENTER
            )
            activity.dismissLoading()
        }
    }
}
