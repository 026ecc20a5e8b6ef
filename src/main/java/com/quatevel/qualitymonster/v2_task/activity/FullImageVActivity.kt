/*
 * Shows one remote picture full screen. initData applies the orientation from the launching intent
 * and reads the picture URL. initView shows the loading dialog and has Glide fetch that URL as a
 * bitmap. On success a copy is PNG-encoded on a background coroutine and the bytes go to
 * intensifyImage on the main thread. On failure the screen closes with a toast. imageUrl must be
 * set before initView runs, because the load reads it only once.
 */
package com.quatevel.qualitymonster.v2_task.activity

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.activity.ActivityClickListener
import app.binding.IntensifyBinding
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FullImageVActivity : BaseActivity() {

    /**
     * Inflated on first use; createContentView and the Glide callbacks share this one instance.
     */
    private val binding: IntensifyBinding by lazy { IntensifyBinding.inflate(layoutInflater) }

    @JvmField
    var imageUrl: String? = null

    override fun initView() {
        val icon = binding.icon
        icon.setOnClickListener(ActivityClickListener(this, 18))

        // The dialog shown here is dismissed on both paths: in onLoadFailed and after setImage.
        loadingDialog.show()
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>(){
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    finish()
                    showCenterToast("预览失败,请检查网络环境")
                    dismissLoading()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Work on a private copy so Glide can clear its own bitmap if the screen closes
                    val bmpResult=resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false)
                    // Views may only be touched on the main thread. If the activity is finishing
                    // or destroyed, the image is skipped but the dialog is still dismissed.
                    fun showImgAndDismiss(inputStream: ByteArrayInputStream){
                        runOnUiThread {
                            if (!isFinishing && !isDestroyed) binding.intensifyImage.setImage(inputStream)
                            dismissLoading()
                        }
                    }

                    // Compress the bitmap off the main thread before handing it to the image view
                    GlobalScope.launch {
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        // PNG is lossless, so Android ignores the quality value of 100 here.
                        bmpResult.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                        // The copy belongs only to this coroutine and is not read after compress,
                        // so its memory can be freed at once.
                        bmpResult.recycle()
                        val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                        showImgAndDismiss(byteArrayInputStream)
                    }


                }
            })

    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initData() {
        // Defaults to portrait when the caller passes no orientation extra.
        val orientation = getIntent().getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        setRequestedOrientation(orientation)
        imageUrl = getIntent().getStringExtra("bundle_key_for_pic_url")
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
