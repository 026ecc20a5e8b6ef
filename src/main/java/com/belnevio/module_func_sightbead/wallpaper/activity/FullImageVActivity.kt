/*
 * Shows one picture full screen. The url arrives in picUrlString, and Glide decodes it to a bitmap
 * while a loading indicator is up. The bitmap, or the error drawable, goes into binding view b.
 * The orientation comes from an intent extra, and a click on view c closes the screen.
 */
package com.belnevio.module_func_sightbead.wallpaper.activity

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belnevio.module_func_sightbead.databinding.ActivityFullImageBinding
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import com.therouter.router.Autowired

class FullImageVActivity : BaseActivity() {
    private val binding by lazy {
        ActivityFullImageBinding.inflate(layoutInflater)
    }

    /**
     * FullImageVActivity__TheRouter__Autowired.autowiredInject fills this; if no processor
     * supplies a string it stays null and Glide then fails the load.
     */
    @Autowired
    var picUrlString: String? = null

    override fun createCustomContentView(): ConstraintLayout {
        return binding.a
    }

    override fun createViewModel(): BaseViewModel<*>? {
        return null
    }

    override fun initData() {
        setPageTitle("细节预览")
        binding.c.setOnClickListener {
            finish()
        }
        // Checking isShowing first keeps the indicator from being shown a second time when it is
        // already up.
        if (!secondaryLazy.value.isShowing)
            secondaryLazy.value.showLoading()
        Glide.with(this)
            .asBitmap()
            .load(picUrlString)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.b.setImageBitmap(resource)
                    secondaryLazy.value.cancel()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // No error drawable is set on this request, so the bitmap is usually null,
                    // which clears the view; the indicator is dismissed either way.
                    binding.b.setImageBitmap(errorDrawable?.toBitmap())
                    secondaryLazy.value.cancel()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun initViews() {
        // Callers can pass an ActivityInfo orientation constant under "orientation"; without it
        // the screen stays portrait.
        requestedOrientation = intent.getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }
}
