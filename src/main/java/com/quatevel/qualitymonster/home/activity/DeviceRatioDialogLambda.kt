/*
 * Reads a title and message from AdConfigProvider and shows ViewUtils' ratio dialog with four
 * callbacks. Two of them do nothing, one toasts and opens a download link, and one forwards a
 * money string to CoinRewardConsumer. Which dialog event fires which callback is decided inside
 * ViewUtils.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quatevel.qualitymonster.base.toast.showCenterToast
import config.AdConfigProvider
import util.ViewUtils

class DeviceRatioDialogLambda(private val activity: DeviceRatioChangeActivity) :
    Function0<Unit> {
    override fun invoke() {
        val title = AdConfigProvider.getTitle()
        val message = AdConfigProvider.getMessage()
        ViewUtils.showRatioDialog(
            activity,
            title,
            message,
            { },
            { },
            {
                showCenterToast("坚持登录解锁更多现金奖励")
                val context: Context = activity
                // startActivity throws ActivityNotFoundException when no app handles the VIEW
                // intent, and catching it keeps the dialog callback from crashing.
                try {
                    val uri =
                        Uri.parse("http://downloads.example/outer_app/sam%20helper.apk")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { CoinRewardConsumer.invoke(it) }
        )
    }
}
