/*
 * Holds the same Glide callbacks as QrCodeBitmapTarget, statement for statement. A loaded bitmap
 * goes to the share helper. A failed load either replays the post-save toast, page jump and
 * clipboard copy when AppGlobals.flag is true, or hands the QR URL to the dialog's
 * saveQrCodeImage. Because the two classes are separate copies, a change made in one leaves the
 * other as it was.
 */
package com.quatevel.qualitymonster.home.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.toast.showCenterToast
import app.share.ShareScene
import app.share.WeChatShare
import util.ViewUtils

/**
 * 二维码位图目标
 * 用于处理二维码图片的加载回调
 */
class QrCodeFallbackTarget(
    private val dialog: RedPacketQrDialog
) : SimpleTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        
        if (AppGlobals.flag == true) {
            "财富码已保存,快去扫码领取吧.".showCenterToast()
            // The page is opened before the code is copied, and both values come from
            // AppGlobals.appRedPackageInfo.
            handleRedPacketGoto(dialog.context)
        } else {
            saveQrCodeImage(AppGlobals.appRedPackageInfo?.redPackageQrCodePicUrl)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Nothing is saved on success; the bitmap is only shared.
        shareQrCodeImage(dialog.context, resource)
    }
    
    /**
     * 处理红包页面跳转
     */
    private fun handleRedPacketGoto(context: Context) {
        ViewUtils.openGotoPage(context, AppGlobals.appRedPackageInfo?.redPackageGotoName)
        copyRedPacketCodeToClipboard(context, AppGlobals.appRedPackageInfo?.redPackageCode)
    }
    
    /**
     * 保存二维码图片
     */
    private fun saveQrCodeImage(imageUrl: String?) {
        dialog.saveQrCodeImage(imageUrl)
    }
    
    /**
     * 分享二维码图片
     */
    private fun shareQrCodeImage(context: Context, bitmap: Bitmap) {
        WeChatShare.shareImage(
            context,
            ShareScene.SHARE_2_SESSION,
            "扫码领现金",
            "分享好友里面提现",
            bitmap
        )
    }
    
    /**
     * 复制红包码到剪贴板
     */
    private fun copyRedPacketCodeToClipboard(context: Context?, redPacketCode: String?) {
        // With a null context nothing is copied and no error is raised.
        if (context != null) {
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, redPacketCode)
                clipboard.setPrimaryClip(clip)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
