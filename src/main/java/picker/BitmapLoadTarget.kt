package picker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quatevel.qualitymonster.base.toast.showCenterToast
import deviceinfo.AppUtils
import media.BitmapSaver
import java.util.UUID

/**
 * Glide target that saves the loaded picture into the gallery (off the main thread), tells the
 * user how it went, then runs onDone on the main thread. A failed load runs onDone too.
 */
class BitmapLoadTarget(private val onDone: () -> Unit) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Thread {
            val uri = BitmapSaver.saveBitmap(resource, AppUtils.getContext(), "${UUID.randomUUID()}.png")
            Handler(Looper.getMainLooper()).post {
                showCenterToast(if (uri != null) "图片已保存到相册" else "图片保存失败")
                onDone()
            }
        }.start()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        showCenterToast("图片下载失败")
        onDone()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
