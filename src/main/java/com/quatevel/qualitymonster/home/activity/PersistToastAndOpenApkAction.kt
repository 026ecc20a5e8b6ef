package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.net.Uri
import com.quatevel.qualitymonster.base.toast.ToastUtil

class PersistToastAndOpenApkAction(private val activity: DeviceRatioChangeActivity): ()->Unit {
    override fun invoke() {
        ToastUtil.showCenterToast("坚持登录解锁更多现金奖励")
        activity?.let {
            // The toast always shows first. A failed link open, such as no app handling the view
            // intent, is only logged.
            try {
                val uri = Uri.parse("https://www.download.example/app_box/outer_app/shizuku.apk")
                it.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
