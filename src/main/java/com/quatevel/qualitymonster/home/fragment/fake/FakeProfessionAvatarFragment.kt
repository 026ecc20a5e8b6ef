/*
 * Lets the user pick a gallery image, preview it in the avatar view and save a snapshot of the
 * whole layout as a PNG, with the save usually gated behind an ad. initData registers with
 * EventBus, and onMessageEvent stores each picked URI in showPicUri and shows it. initEvent wires
 * the buttons. The save button either saves at once or opens a dialog whose confirm button runs
 * one of three ad paths. Each path can end in realSaveAvatar, which uses savePicOn to mark a save
 * in progress.
 */
package com.quatevel.qualitymonster.home.fragment.fake

import ads.VoiceAdUtil
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import com.quatevel.qualitymonster.base.RewardTextBuilder

import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport

import binding.FakeProfessionAvatarBinding

import util.ViewUtils
import deviceinfo.AppUtils
import config.AdConfigProvider
import event.ImagePickedEvent
import media.BitmapSaver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.math.BigDecimal
import java.util.UUID

class FakeProfessionAvatarFragment : BaseFragment() {

    /**
     * Inflated once on first access, so rootView and every listener share the same views.
     */
    private val viewBinding by lazy { FakeProfessionAvatarBinding.inflate(layoutInflater) }

    /**
     * True from the start of realSaveAvatar until its coroutine finishes on the main thread. The
     * ad callbacks that check it skip starting a second save.
     */
    var savePicOn = false

    companion object {
        /**
         * Request code for the gallery pick. It is sent through the activity's
         * startActivityForResult, so the activity receives the result with code 11.
         */
        const val OPEN_GALLERY_TYPE = 11

        /** The dismiss-only dialog button (CoinDialogClickDispatcher calls it). */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface?, which: Int) {
        }

        /** "立即解锁" of the save dialog (BaseFragmentDialogClickListener index 1). */
        @JvmStatic
        fun onDialogButtonClick(fragment: FakeProfessionAvatarFragment, dialog: DialogInterface, which: Int) = fragment.onSavePicConfirm(dialog, which)

        // The index dispatchers (FakeProfessionAvatar*ClickListener) run the listeners initEvent
        // set: the avatar pair save and select the picture, the action pair enter the game and About.
        @JvmStatic
        fun onAvatarClick(fragment: FakeProfessionAvatarFragment, view: View) { fragment.viewBinding.tvSavePic.callOnClick() }

        /**
         * callOnClick returns false and does nothing until initEvent has set the target listener.
         */
        @JvmStatic
        fun onSecondaryAvatarClick(fragment: FakeProfessionAvatarFragment, view: View) { fragment.viewBinding.tvSelectPic.callOnClick() }

        @JvmStatic
        fun onActionClick(fragment: FakeProfessionAvatarFragment, view: View) { fragment.viewBinding.ivEnterGame.callOnClick() }

        @JvmStatic
        fun onSecondaryActionClick(fragment: FakeProfessionAvatarFragment, view: View) { fragment.viewBinding.ivAbout.callOnClick() }
    }

    /**
     * Null until an ImagePickedEvent arrives. The save button only proceeds when this holds a
     * non-empty URI.
     */
    private var showPicUri: Uri? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData, so events stop reaching a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this)
    }

    override fun getChildData(): BaseViewModel<out NetMvvmBase>? {
        return null
    }

    override fun initArgs(bundle: Bundle?) {
    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivery lets the handler update the image view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ImagePickedEvent?) {
        // A null event is ignored, and the previous preview and URI stay.
        event?.let {
            viewBinding.ivAvatar.setImageURI(it.uri)
            showPicUri = it.uri
        }
    }

    override fun rootView(): View {
        return viewBinding.root
    }

    private fun bindSavePic() {
        viewBinding.tvSavePic.setOnClickListener {
            val uri = showPicUri
            // An empty URI string counts as no picture, so the user gets the "pick first" toast.
            if (uri != null && uri.toString().isNotEmpty()) {
                // When the device check in AppUtils returns true, the dialog and ads are skipped
                // and the save happens at once.
                if (AppUtils.isHuawei()) {
                    realSaveAvatar()
                } else {
                    // Not cancelable, so only the two buttons close it. Confirm runs the ad flow,
                    // and the other button does nothing more.
                    AlertDialog.Builder(context)
                        .setTitle("职业头像")
                        .setMessage("观看广告，即可解锁职业头像生成器。")
                        .setCancelable(false)
                        .setPositiveButton("立即解锁", { dialog, which -> onSavePicConfirm(dialog, which) })
                        .setNegativeButton("放弃解锁", { dialog, which -> onSavePicCancel(dialog, which) })
                        .show()
                }
            } else {
                showCenterToast("请先从相册选择一张心仪的头像😊")
            }
        }
    }

    private fun bindTTad() {
        // The inline ad is only loaded when hasRealInStore is true, and otherwise the container
        // keeps its layout state.
        if (!AppGlobals.config.hasRealInStore()) {
            return
        }
        activity?.let { act ->
            TtAdHelper.loadFullScreenVideoAd({ }, act, false, { view ->
                // Show the ad view in its container, or hide the container when there is none
                if (view != null) {
                    viewBinding.flAdContainer.visibility = View.VISIBLE
                    // The container becomes visible at once, and the ad view is swapped in 200 ms
                    // later.
                    viewBinding.flAdContainer.postDelayed({
                        viewBinding.flAdContainer.removeAllViews()
                        viewBinding.flAdContainer.addView(view)
                    }, 200)
                } else {
                    viewBinding.flAdContainer.removeAllViews()
                    viewBinding.flAdContainer.visibility = View.GONE
                }
            }, {
                // This callback clears and hides the container.
                viewBinding.flAdContainer.removeAllViews()
                viewBinding.flAdContainer.visibility = View.GONE
            }, null, true)
        }
    }

    /**
     * Three paths: config true with the voice ad open starts the voice ad, config true otherwise
     * shows a reward ad, and config false loads a full-screen video.
     */
    private fun onSavePicConfirm(dialog1: DialogInterface, which: Int) {
        activity?.let { act ->
            if (AppGlobals.config.hasRealInStore()) {
                // The == true test treats a null appRedPackageInfo as false, which leads to the
                // reward-ad path.
                if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                    VoiceAdUtil.startXLXVoiceAd(requireActivity(), AdConfigProvider.getPrimaryAdId(), AdConfigProvider.getSecondaryAdId(), { }, { }, { if (!savePicOn) realSaveAvatar() }, { rewardValue ->
                        val userValue = BigDecimal(rewardValue).divide(BigDecimal(2))
                        AdConfigProvider.setMoney(userValue)
                        PlayerSupport.registerGsonAdapter(EventBus.getDefault())
                    })
                } else {
                    // The first callback only shows a toast and does not save.
                    TtAdHelper.showRewardAd({
                        showCenterToast("明天继续签到哦")
                    }, {
                    }, requireActivity(), { rewardResult ->
                        if (rewardResult) {
                            PlayerSupport.registerGsonAdapter(
                                PlayerSupport.toastAndReturnResult(
                                    RewardTextBuilder.buildRewardText(2, BigDecimal(0.2), "userValue", "恭喜你已经获得"),
                                    "元,点击下一步,继续提现"
                                )
                            )
                            if (!savePicOn) realSaveAvatar()
                        } else {
                            showCenterToast("坚持登录解锁更多现金奖励")
                        }
                    })
                }
            } else {
                // With the config false, the full-screen video loader gets the voice ad as its
                // first callback.
                TtAdHelper.loadFullScreenVideoAd({
                    VoiceAdUtil.startXLXVoiceAd(requireActivity(), AdConfigProvider.getPrimaryAdId(), AdConfigProvider.getSecondaryAdId(), { }, { }, { if (!savePicOn) realSaveAvatar() }, { rewardValue ->
                        val userValue = BigDecimal(rewardValue).divide(BigDecimal(2))
                        AdConfigProvider.setMoney(userValue)
                        PlayerSupport.registerGsonAdapter(EventBus.getDefault())
                    })
                }, act, false, { view ->
                    if (view != null) {
                        viewBinding.flAdContainer.visibility = View.VISIBLE
                        viewBinding.flAdContainer.postDelayed({
                            viewBinding.flAdContainer.removeAllViews()
                            viewBinding.flAdContainer.addView(view)
                        }, 200)
                    } else {
                        viewBinding.flAdContainer.removeAllViews()
                        viewBinding.flAdContainer.visibility = View.GONE
                    }
                }, {
                    viewBinding.flAdContainer.removeAllViews()
                    viewBinding.flAdContainer.visibility = View.GONE
                    realSaveAvatar()
                }, { realSaveAvatar() }, true)
            }
        }
    }

    /**
     * Does nothing, and the dialog button dismisses the dialog on its own.
     */
    private fun onSavePicCancel(dialog: DialogInterface, which: Int) {
    }

    private fun onSelectPicClick(view: View) {
        openGallery(OPEN_GALLERY_TYPE)
    }

    private fun bindSelectedPic() {
        viewBinding.tvSelectPic.setOnClickListener { onSelectPicClick(it) }
    }

    /**
     * The view must already be laid out, because createBitmap rejects a zero width or height.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        // ARGB_8888 keeps transparency and uses 4 bytes per pixel, so a 1080×1080 view takes about
        // 4.7 MB.
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(b))
        return b
    }

    @SuppressLint("SetTextI18n")
    private fun bindTips() {
        viewBinding.tvTips.text = "使用教程：\n" +
            "点击”相册选择预览 “选择心仪的头像。\n" +
            "点击”保存职业头像 “去相册查看，即可在游戏中使用。\n" +
            "画质怪物专注画质帧率！"
    }

    override fun initEvent() {
        bindTips()
        bindSelectedPic()
        bindSavePic()
        viewBinding.ivEnterGame.setOnClickListener { enterGame() }
        viewBinding.ivAbout.setOnClickListener { enterAbout() }
        viewBinding.tvBack.setOnClickListener { closeClick(it) }
        // Runs last, after all listeners are set, so an ad callback never meets an unwired screen.
        bindTTad()
    }

    private fun closeClick(view: View) {
        activity?.finish()
    }

    private fun openGallery(requestCode: Int) {
        // ACTION_PICK on the external image store limits the picker to images.
        val openAlbumIntent = Intent(Intent.ACTION_PICK)
        openAlbumIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity?.startActivityForResult(openAlbumIntent, requestCode)
    }

    fun realSaveAvatar() {
        // The whole layout is captured, not just the avatar image view.
        val rootView = viewBinding.flRoot
        // The snapshot is taken on the calling thread before the coroutine starts, while the views
        // are current.
        val bitmapFromView: Bitmap = getBitmapFromView(rootView)
        activity?.let { mActivity ->
            try {
                // Set before launching, so ad callbacks that arrive during the save see it as
                // busy.
                savePicOn = true
                // GlobalScope ties the save to no lifecycle, so it keeps running after the
                // fragment closes.
                GlobalScope.launch {
                    BitmapSaver.saveBitmap(bitmapFromView, mActivity, "${UUID.randomUUID()}.png")
                    // The toast, loading hide and flag reset run back on the main thread.
                    withContext(Dispatchers.Main) {
                        showCenterToast("职业头像已经生成到你的相册，快去更换吧。😊")
                        vchatLoadingHide()
                        savePicOn = false
                    }
                }
            } catch (e: Exception) {
                showCenterToast("职业头像保存失败，请重试。")
                vchatLoadingHide()
                savePicOn = false
            }
        }
    }
}
