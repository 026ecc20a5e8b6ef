/*
 * Each call to compress posts MSG_START, then either MSG_SUCCESS with the resulting File or
 * MSG_ERROR with the Throwable. handleMessage turns those messages into CompressListener calls.
 * The listener only hears of them when handler was built with this object as its Handler.Callback.
 * Those calls then run on that handler's looper, not on the thread doing the work.
 */
package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses one image at a time on the calling thread: files up to [leastCompressSize] KB are
 * kept as they are; larger ones are scaled down (longest side about 1280 px) and written as JPEG
 * (quality 60) into [targetDir]. Progress is posted to [handler], which reports to
 * [compressListener].
 */
class ImageCompressor : Handler.Callback {
    var targetDir: String? = null
    var compressListener: CompressListener? = null
    var leastCompressSize: Int = 100
    var handler: Handler? = null

    fun compress(context: Context, provider: InputProvider) {
        // With handler null, no message is sent and the listener hears nothing, but the image is
        // still processed.
        handler?.sendMessage(Message.obtain(handler, MSG_START))
        try {
            val source = File(provider.path)
            // The limit is in KB, so with the default of 100 a file of up to 102400 bytes is
            // returned unchanged. A missing file goes to compressToFile, where open() fails and
            // the failure is reported as MSG_ERROR.
            val result = if (source.exists() && source.length() <= leastCompressSize * 1024L) {
                source
            } else {
                compressToFile(context, provider)
            }
            handler?.sendMessage(Message.obtain(handler, MSG_SUCCESS, result))
        } catch (e: Throwable) {
            handler?.sendMessage(Message.obtain(handler, MSG_ERROR, e))
        }
    }

    private fun compressToFile(context: Context, provider: InputProvider): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This decode only fills outWidth and outHeight. The stream it reads is used up, so the
        // pixel decode below opens a second one.
        provider.open().use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // The sample size doubles while the halved longest side still reaches 1280. For a
        // 4000x3000 image, 4000/2 = 2000 gives 2, then 4000/4 = 1000 stops it, so the bitmap
        // decodes at 2000x1500. Images under 2560 px keep a sample size of 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= 1280) sampleSize *= 2
        val bitmap = provider.open().use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        } ?: throw IllegalArgumentException("not an image: ${provider.path}")
        val dir = File(targetDir ?: context.cacheDir.absolutePath).apply { mkdirs() }
        // The name is the current time plus a random 0–999, so two calls in the same millisecond
        // rarely collide.
        val out = File(dir, "${System.currentTimeMillis()}_${(Math.random() * 1000).toInt()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        // The pixels are freed once the JPEG is written; the bitmap cannot be drawn after this.
        bitmap.recycle()
        return out
    }

    override fun handleMessage(msg: Message): Boolean {
        // Without a listener the message is dropped.
        val listener = compressListener ?: return false
        when (msg.what) {
            MSG_START -> listener.onStart()
            MSG_SUCCESS -> listener.onSuccess(msg.obj as File)
            MSG_ERROR -> listener.onError(msg.obj as Throwable)
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }

    private companion object {
        const val MSG_SUCCESS = 0
        const val MSG_START = 1
        const val MSG_ERROR = 2
    }
}
