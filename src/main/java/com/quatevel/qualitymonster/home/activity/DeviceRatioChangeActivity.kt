/*
 * Shows the device ratio change screen. A lazily built binding supplies the views, and initView
 * wires click listeners to them with different numeric codes. initView also starts the preview
 * video and requests a full-screen video ad through TtAdHelper. videoReady, exposed again as
 * isAdIsShow, and videoPaused are public mutable flags. onDestroy stops the video view.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.DeviceRatioChangeBinding
import callback.DefaultVideoViewListener
import callback.setMp4VideoViewListener
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.widget.Mp4VideoView

class DeviceRatioChangeActivity : BaseActivity() {
    /**
     * Each missing child ends run early, and the exception names missingId. The views checked at
     * 193 and 195 must exist but are not kept in the binding.
     */
    val viewBinding: DeviceRatioChangeBinding by lazy {
        val view = layoutInflater.inflate(2131427361, null, false)
        var missingId = 0

        // 查找必需的子 View，并记录其 ID 用于报错
        fun <T : View> findRequired(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById(view, id)
        }

        run {
            val adContainer = findRequired<FrameLayout>(2131230966) ?: return@run
            val getGeneral = findRequired<AppCompatImageView>(2131231046) ?: return@run
            val ivPreview = findRequired<AppCompatImageView>(2131231057) ?: return@run
            val adlayout = findRequired<AppCompatImageView>(2131231128) ?: return@run
            val adlayoutLow = findRequired<AppCompatImageView>(2131231160) ?: return@run
            val videoView = findRequired<Mp4VideoView>(2131231261) ?: return@run
            val adlayoutTask = findRequired<AppCompatTextView>(2131231541) ?: return@run
            val getLow = findRequired<AppCompatTextView>(2131231554) ?: return@run
            findRequired<AppCompatTextView>(2131231632) ?: return@run
            val solopurchase = findRequired<AppCompatTextView>(2131231677) ?: return@run
            findRequired<View>(2131231761) ?: return@run
            return@lazy DeviceRatioChangeBinding(
                view as ConstraintLayout, adContainer, getGeneral, ivPreview, adlayout,
                adlayoutLow, videoView, adlayoutTask, getLow, solopurchase
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    var videoReady = false

    /** videoReady under the name coin_center's ClickDispatcher sets: an ad flow has started. */
    var isAdIsShow: Boolean
        get() = videoReady
        set(value) {
            videoReady = value
        }

    /** The binding under the name the ad container helpers use. */
    val binding: DeviceRatioChangeBinding get() = viewBinding

    var videoPaused = false

    override fun initView() {
        // The second argument picks the action, so getLow, getGeneral and solopurchase share
        // DeviceRatioClickListener with codes 2, 0 and 1.
        viewBinding.getLow.setOnClickListener(DeviceRatioClickListener(this, 2))

        viewBinding.getGeneral.setOnClickListener(DeviceRatioClickListener(this, 0))

        // adlayoutLow and adlayout share DeviceRatioActionListener and are told apart by codes 0
        // and 1.
        viewBinding.adlayoutLow.setOnClickListener(DeviceRatioActionListener(this, 0))
        viewBinding.adlayout.setOnClickListener(DeviceRatioActionListener(this, 1))
        viewBinding.adlayoutTask.setOnClickListener(OnClickDispatcher(this, 5))
        viewBinding.solopurchase.setOnClickListener(DeviceRatioClickListener(this, 1))
        // 视频播放
        viewBinding.videoView.setMp4VideoViewListener(DefaultVideoViewListener())
        viewBinding.videoView.preparePlayback(true, false, false)

        // The ad is requested on every initView here, without the hasRealInStore check that
        // CardNumPurchaseActivity applies.
        TtAdHelper.getInstance().loadFullScreenVideoAd(
            NoOpUnitAction.INSTANCE, this, false,
            AdViewUpdaterImpl(this), AdHideActionImpl(this), null,true
        )
    }



    override fun initData() {
    }

    override fun createContentView(): View? {
        return viewBinding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops the playback that initView started, once the activity is destroyed.
        viewBinding.videoView.stop2()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
