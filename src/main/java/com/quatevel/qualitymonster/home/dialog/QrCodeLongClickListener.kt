/*
 * Starts a Glide bitmap load of the red packet QR URL when the image is long-pressed, and hands
 * the result to a new QrCodeBitmapTarget each time.
 */
package com.quatevel.qualitymonster.home.dialog

import android.view.View
import com.bumptech.glide.Glide
import com.quatevel.qualitymonster.base.AppGlobals

/**
 * 二维码长按监听器
 */
class QrCodeLongClickListener(
    private val dialog: RedPacketQrDialog
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        Glide.with(dialog.context)
            .asBitmap()
            .load(AppGlobals.appRedPackageInfo?.redPackageQrCodePicUrl)
            .into(QrCodeBitmapTarget(dialog))
        // Returning false leaves the long click unconsumed, so the view's own long-press handling
        // still runs.
        return false
    }
}
