/*
 * Shows one image full screen. The screen orientation comes from an intent extra, Glide loads
 * picUrl as a bitmap into a BitmapTarget, and tapping binding11.c finishes the activity. There is
 * no view model.
 */
package com.belnevio.module_func_task.net_task.activity

import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.belnevio.module_func_sightbead.wallpaper.activity.BitmapTarget
import com.belnevio.module_func_task.databinding.ActivityFullImageBinding
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel

class FullImageVActivity : BaseActivity() {
    private val binding11: ActivityFullImageBinding by lazy {
        ActivityFullImageBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * A plain public field so the generated injector can set it. It is filled from the
     * "picUrlString" key and stays null if no parser supplies a value.
     */
    @JvmField
    var picUrl: String? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun createCustomContentView(): ConstraintLayout {
        return binding11.root
    }

    override fun createViewModel(): BaseViewModel? {
        return null
    }


    override fun initViews() {
        // Falls back to portrait when the intent has no "orientation" extra.
        requestedOrientation = intent.getIntExtra(
            "orientation",
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        )
    }

    override fun initData() {
        // the first parameter keeps its default value
        setEdgeToEdge(lightStatusBar = false, lightNavigationBar = false)
        applyStatusBarStyle(false)
        setContentFitsSystemWindows(false)
        binding11.c.setOnClickListener {
            finish()
        }
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this)
            .asBitmap()
            .load(picUrl)
            .into(BitmapTarget(this, 1))
    }
}
