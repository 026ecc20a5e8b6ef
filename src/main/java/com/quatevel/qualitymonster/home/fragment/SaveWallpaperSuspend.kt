/*
 * Writes the bitmap through BitmapSaver to a PNG file with a random UUID name. Then, on the main
 * thread, it shows a success toast and hides the fragment's loading view.
 */
package com.quatevel.qualitymonster.home.fragment

import android.content.Context
import android.graphics.Bitmap
import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import media.BitmapSaver

class SaveWallpaperSuspend(
    private val bitmap: Bitmap,
    private val context: Context,
    private val fragment: MonsterBlogOnlineFragment
) {
    /**
     * Each call builds a fresh UUID name, so repeated saves never reuse a file name.
     */
    operator suspend fun invoke() = BitmapSaver.saveBitmap(
        bitmap,
        context,
        "${UUID.randomUUID()}.png"
    ).let {
        // The toast and loading dismissal run on Main whatever saveBitmap returns.
        withContext(Dispatchers.Main) {
            showCenterToast("超清壁纸已保存,快去更换吧☺️")
            fragment.vchatLoadingHide()
        }
    }
}
