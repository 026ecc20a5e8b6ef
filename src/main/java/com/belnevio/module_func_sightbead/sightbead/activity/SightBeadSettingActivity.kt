/*
 * Lets the user nudge the chosen bead image with four direction buttons and then show it as a
 * system overlay. The bead arrives through router injection, and initData fills the title and
 * image and wires every button. Save opens the system overlay-permission screen with request code
 * 8002. onActivityResult checks that permission before asking OverlayHelper to start the overlay
 * with the bead icon and iconColor.
 */
package com.belnevio.module_func_sightbead.sightbead.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View.OnClickListener

import androidx.constraintlayout.widget.ConstraintLayout

import com.belnevio.module_func_sightbead.R
import com.belnevio.module_func_sightbead.databinding.ActivitySightBeadSettingBinding
import com.bribelia.module_business_base.activity.BaseActivity
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo
import com.therouter.router.Autowired

import overlay.OverlayHelper

@SuppressLint("SourceLockedOrientationActivity")
class SightBeadSettingActivity : BaseActivity() {

    private val binding by lazy { ActivitySightBeadSettingBinding.inflate(layoutInflater) }

    /**
     * Filled by the router from the "bundle_key_slight_bead" extra; if that extra is absent or
     * cannot be parsed, it stays null.
     */
    @Autowired
    var currentSelectBead: SightBeadInfo? = null

    override fun createViewModel(): BaseViewModel<*>? {
        return null
    }

    override fun createCustomContentView(): ConstraintLayout {
        return binding.root
    }

    override fun initViews() {

    }

    override fun initData() {
        setPageTitle("准星-${currentSelectBead?.name}")
        binding.tvTitle.text = "准星-${currentSelectBead?.name}"
        binding.btnBack.setOnClickListener { onBackPressed() }
        // Falls back to img_center_normal when no bead was passed in.
        binding.ivSightBead.setImageResource(currentSelectBead?.iconRes ?: R.drawable.img_center_normal)
        binding.btnTop.setOnClickListener(topClickListener)
        binding.btnRight.setOnClickListener(rightClickListener)
        binding.btnBottom.setOnClickListener(bottomClickListener)
        binding.btnLeft.setOnClickListener(leftClickListener)
        binding.btnReset.setOnClickListener(resetClickListener)
        binding.btnClose.setOnClickListener(closeClickListener)
        binding.btnSave.setOnClickListener(saveClickListener)
    }

    /**
     * Grows the bottom margin by 2.dp per click. The check runs before the add, so growth stops
     * once the margin reaches the image height plus 2 pixels, and it can overshoot that bound by
     * up to one step. For example, with a 48 px image, a margin of 48 still passes and is raised
     * once more.
     */
    private val topClickListener by lazy {
        OnClickListener{
            binding.apply {
                val marginParams = ivSightBead.layoutParams as ConstraintLayout.LayoutParams
                //不可在高于屏幕外
                if (marginParams.bottomMargin < ivSightBead.height+2){
                    marginParams.bottomMargin += 2.dp
                    // Assigning layoutParams back is what requests a new layout; changing the
                    // object alone would not move the image.
                    ivSightBead.layoutParams = marginParams
                }
            }
        }
    }
    /**
     * Grows the top margin under the same height-plus-2 cap. It never shrinks the bottom margin
     * that the top button added, so both margins only accumulate.
     */
    private val bottomClickListener by lazy {
        OnClickListener{
            binding.apply {
                val marginParams = ivSightBead.layoutParams as ConstraintLayout.LayoutParams
                //不可在低于屏幕外
                if (marginParams.topMargin < ivSightBead.height+2){
                    marginParams.topMargin += 2.dp
                    ivSightBead.layoutParams = marginParams
                }
            }
        }
    }
    /**
     * Grows the right margin, capped against the image width plus 2 rather than its height.
     */
    private val leftClickListener by lazy {
        OnClickListener{
            binding.apply {
                val marginParams = ivSightBead.layoutParams as ConstraintLayout.LayoutParams
                //不可在左移屏幕外
                if (marginParams.rightMargin < ivSightBead.width+2){
                    marginParams.rightMargin += 2.dp
                    ivSightBead.layoutParams = marginParams
                }
            }
        }
    }
    /**
     * Grows the left margin under the same width-plus-2 cap.
     */
    private val rightClickListener by lazy {
        OnClickListener{
            binding.apply {
                val marginParams = ivSightBead.layoutParams as ConstraintLayout.LayoutParams
                //不可在右移屏幕外
                if (marginParams.leftMargin < ivSightBead.width+2){
                    marginParams.leftMargin += 2.dp
                    ivSightBead.layoutParams = marginParams
                }
            }
        }
    }
    private val resetClickListener by lazy {
        OnClickListener {
        }
    }
    private val saveClickListener by lazy {
        OnClickListener {
            val marginParams =
                binding.ivSightBead.layoutParams as ConstraintLayout.LayoutParams
            // The overlay permission; its result (8002) starts the overlay.
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")), 8002)
        }
    }
    /**
     * Starts as white and nothing in this class reassigns it, so the overlay is started white.
     */
    private var iconColor: Int? = Color.WHITE
    /**
     * Only asks OverlayHelper to remove the overlay; the activity stays open and the bead's
     * margins are left as they are.
     */
    private val closeClickListener by lazy {
        OnClickListener {
            OverlayHelper.closeOverlay(this@SightBeadSettingActivity)
            //已关闭
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The overlay settings screen returns RESULT_CANCELED; any other result code is ignored.
        when (resultCode) {
            Activity.RESULT_OK, Activity.RESULT_CANCELED -> {
                when (requestCode) {
                    //悬浮窗
                    8002 -> {
                        // The result code does not say whether permission was granted, so it is
                        // checked directly. Without the permission, a message tells the user to
                        // enable it by hand in system settings.
                        if (!Settings.canDrawOverlays(this)) {
                            OverlayHelper.showMessage("权限授予失败，无法开启悬浮窗，可手动到系统菜单开启。")
                        } else {
                            // A missing bead passes -1 as the icon.
                            OverlayHelper.startOverlay(
                                activity = this,
                                icon = currentSelectBead?.iconRes ?: -1,
                                iconColor = iconColor ?: Color.WHITE,
                                listener = {
                                    Handler(Looper.getMainLooper()).post {
                                    }
                                }
                            )
                            OverlayHelper.showMessage("辅助准星已启用，请退出后台，不要杀掉app！")
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
