/*
 * Saves the QR bitmap under a random file name. Then, on the main thread, it shows the saved
 * toast, sets AppGlobals.flag, opens the goto page, copies the red packet code and closes the
 * dialog. Setting the flag is what makes later failed loads in the QR targets skip saving and only
 * replay these steps.
 */
package com.quatevel.qualitymonster.home.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.toast.showCenterToast
import media.BitmapSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ViewUtils
import java.util.UUID

/**
 * 保存位图到本地的协程处理器
 */
class SaveBitmapCoroutine(
    private val bitmap: Bitmap,
    private val context: Context,
    private val dialog: RedPacketQrDialog
) {

    suspend operator fun invoke() {
        // Runs on the caller's dispatcher. Each call writes a new file named by a random UUID, a
        // 36-character id plus .png, so repeated saves never overwrite each other. If this call
        // throws, none of the main-thread steps run.
        BitmapSaver.saveBitmap(bitmap, context, "${UUID.randomUUID()}.png")
        // The toast, the page jump and the dismiss all touch the UI, hence the switch to Main.
        withContext(Dispatchers.Main) {
            // 保存成功
            "财富码已保存,快去扫码领取吧.".showCenterToast()
            
            // 更新标志和跳转页面
            AppGlobals.flag = true
            ViewUtils.openGotoPage(dialog.context, AppGlobals.appRedPackageInfo?.redPackageGotoName)
            
            // 复制到剪贴板
            copyRedPacketCodeToClipboard(
                dialog.context, 
                AppGlobals.appRedPackageInfo?.redPackageCode
            )
            
            // 关闭对话框
            dialog.dismiss()
        }
    }
    
    /**
     * 复制红包码到剪贴板
     */
    private fun copyRedPacketCodeToClipboard(context: Context?, redPacketCode: String?) {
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
