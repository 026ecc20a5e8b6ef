/*
 * Receives the bitmap that Glide loads for the red packet QR code. A successful load shares the
 * image to a chat session. A failed load depends on AppGlobals.flag, which SaveBitmapCoroutine
 * sets to true after a save. Once the flag is set, the failure path only repeats the post-save
 * steps: the toast, opening the goto page and copying the code. Otherwise it asks the dialog to
 * save the image from the QR URL.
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
class QrCodeBitmapTarget(
    private val dialog: RedPacketQrDialog
) : SimpleTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        
        // Any value other than true takes the save branch.
        if (AppGlobals.flag == true) {
            "财富码已保存,快去扫码领取吧.".showCenterToast()
            handleRedPacketGoto(dialog.context)
        } else {
            saveQrCodeImage(AppGlobals.appRedPackageInfo?.redPackageQrCodePicUrl)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        shareQrCodeImage(dialog.context, resource)
    }
    
    /**
     * 处理红包页面跳转
     */
    private fun handleRedPacketGoto(context: Context) {
        // Both steps read AppGlobals.appRedPackageInfo, so a null info passes null for both the
        // page name and the code.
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
        if (context != null) {
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label is null; the copied text is the code as stored, which may itself be
                // null.
                val clip = ClipData.newPlainText(null, redPacketCode)
                clipboard.setPrimaryClip(clip)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
