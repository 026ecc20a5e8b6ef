/*
 * Shows a red-packet QR code dialog whose image, button label and long-press behaviour come from
 * AppGlobals.appRedPackageInfo. onCreate loads the QR picture with Glide, chooses the label and
 * whether long-press is enabled by comparing redPackageGotoName with one package name, and routes
 * the button to ClickRouterListener with code 8. saveQrCodeImage downloads a bitmap from a URL and
 * hands it to SaveBitmapCoroutine on GlobalScope. Its failure paths show a toast, clear
 * AppGlobals.flag and dismiss the dialog.
 */
package com.quatevel.qualitymonster.home.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.base.BaseDialog
import app.binding.RedPacketDialogBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.ViewUtils

class RedPacketQrDialog(context: Context) : BaseDialog(context) {

    // 加载布局并绑定所需控件
    val binding: RedPacketDialogBinding by lazy {
        val view = layoutInflater.inflate(2131427402, null, false)
        // id names the lookup in progress, so after a failed check the error reports that view.
        var id = 2131231048
        val qrImage = ViewUtils.findChildViewById<AppCompatImageView>(2131231048, view)
        if (qrImage != null) {
            id = 2131231136
            if (ViewUtils.findChildViewById<AppCompatImageView>(2131231136, view) != null) {
                id = 2131231626
                val actionButton = ViewUtils.findChildViewById<AppCompatTextView>(2131231626, view)
                if (actionButton != null) {
                    id = 2131231761
                    if (ViewUtils.findChildViewById<View>(2131231761, view) != null) {
                        // Only the QR image and the action button are kept; the root must be a
                        // ConstraintLayout for the cast.
                        return@lazy RedPacketDialogBinding(view as ConstraintLayout, qrImage, actionButton)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Glide.with(view) ties the request to that view; if appRedPackageInfo is null, the URL is
        // null and the image shows the placeholder drawable.
        Glide.with(binding.qrImage)
            .load(AppGlobals.appRedPackageInfo?.redPackageQrCodePicUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2131165333))
            .into(binding.qrImage)
        // When appRedPackageInfo is null the comparison is false, so the label falls back to the
        // "claim now" text.
        if ("com.tencent.mm" == AppGlobals.appRedPackageInfo?.redPackageGotoName) {
            binding.actionButton.setText("发好友扫码领")
        } else {
            binding.actionButton.setText("立即领取")
        }
        // Long-press is attached only when the package name matches; for any other name, or no
        // info, a long press on the image does nothing here.
        if ("com.tencent.mm" == AppGlobals.appRedPackageInfo?.redPackageGotoName ?: "") {
            binding.qrImage.setOnLongClickListener(QrCodeLongClickListener(this))
        }
        binding.actionButton.setOnClickListener(ClickRouterListener(this, 8))
    }

    fun saveQrCodeImage(url: String?) {
        // When this check fails, the method returns without loading anything, showing a toast, or
        // touching AppGlobals.flag.
        if (!AppGlobals.config.hasRealInStore()) {
            return
        }
        // The dialog's context is captured in a local, so the Glide request and the coroutine both
        // use it.
        val context = context
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                // A loaded bitmap is saved to the gallery; SaveBitmapCoroutine then toasts, sets
                // AppGlobals.flag, opens the target app and dismisses.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        // The coroutine runs on GlobalScope, so it is not cancelled when the
                        // dialog is dismissed.
                        GlobalScope.launch {
                            SaveBitmapCoroutine(resource, context, this@RedPacketQrDialog)()
                        }
                    } catch (e: Exception) {
                        // The toast says that saving failed because of the user's settings and
                        // asks them to take a screenshot to claim the cash reward.
                        showCenterToast("由于你的设置保存失败,请自行截屏领取现金奖励!")
                        AppGlobals.flag = false
                        dismiss()
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // A failed download ends the same way as the catch branch: the dialog closes,
                    // the same toast appears and AppGlobals.flag is cleared.
                    dismiss()
                    showCenterToast("由于你的设置保存失败,请自行截屏领取现金奖励!")
                    AppGlobals.flag = false
                }
            })
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
