/*
 * Shows one image fetched from a URL passed in the launching intent. initData stores the URL, and
 * initView shows the loading dialog and asks Glide for a bitmap. A failed load closes the screen
 * with a toast; a successful one hands a copy of the bitmap to compressBitmapCoroutine along with
 * a FullImageUpdater built on this activity. picUrl is the only state the two steps share, so
 * initData must run before initView or Glide is given a null model.
 */
package com.quatevel.qualitymonster.home.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import app.binding.IntensifyBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 图片预览
 */
class FullImageActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key that initData reads the image URL from.
         */
        private const val KEY_FOR_PIC_URL = "bundle_key_for_pic_url"
    }

    val viewBinding by lazy {
        IntensifyBinding.inflate(layoutInflater)
    }
    /** The binding under the name FullImageUpdater uses. */
    val binding: IntensifyBinding get() = viewBinding
    /**
     * Null until initData runs, and stays null if the intent carries no such extra.
     */
    private var picUrl: String? = null

    override fun initView() {
        viewBinding.icon.setOnClickListener(ClickRouterListener(this, 3))
        // Shown before the request starts; the failure branch below dismisses it.
        loadingDialog.show()
        Glide.with(this)
            .asBitmap()
            .load(picUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // finish comes first, but the toast and the dismissal still run, because
                    // finish only schedules the close and does not stop this method.
                    finish()
                    showCenterToast("预览失败,请检查网络环境")
                    dismissLoading()
                }

                @OptIn(DelicateCoroutinesApi::class)
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // GlobalScope.launch with no dispatcher runs compress off the main thread, on
                    // Dispatchers.Default.
                    // FullImageUpdater posts the view update and the dismissal to the main thread.
                    // A private copy, so Glide can clear its own bitmap if the screen closes.
                    val copy = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false)
                    GlobalScope.launch {
                        compressBitmapCoroutine(copy, 100, FullImageUpdater(this@FullImageActivity))
                    }
                }

            })
    }

    override fun createContentView(): View {
        return viewBinding.root
    }

    override fun initData() {
        picUrl = intent.getStringExtra(KEY_FOR_PIC_URL)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
