/*
 * Acts as the Glide target for a wallpaper bitmap. A failed load shows a toast and dismisses the
 * loading indicator. A ready bitmap is handed to SaveBitmapCoroutine in a GlobalScope coroutine,
 * which dismisses loading itself after saving.
 */
package com.quatevel.qualitymonster.ikun.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WallpaperLoadTarget(
    private val activity: IKunClubActivity
) : SimpleTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        showCenterToast("下载失败,请稍后重试")
        activity.dismissLoading()
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        try {
            // A GlobalScope coroutine is not tied to the activity's lifecycle, so the save keeps
            // running if the activity finishes.
            GlobalScope.launch {
                SaveBitmapCoroutine(resource, activity).run()
            }
        } catch (e: Exception) {
            showCenterToast("爱坤保存失败")
            activity.dismissLoading()
        }
    }
}
