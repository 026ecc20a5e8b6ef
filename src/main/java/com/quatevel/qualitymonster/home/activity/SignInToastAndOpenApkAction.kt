package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.net.Uri
import com.quatevel.qualitymonster.base.toast.ToastUtil

class SignInToastAndOpenApkAction(private val activity: DeviceRatioChangeActivity): ()->Unit {
    override fun invoke() {
        ToastUtil.showCenterToast("明天继续签到哦")
        activity?.let {
            // Same flow as PersistToastAndOpenApkAction except for the toast text. A failed link
            // open is only logged.
            try {
                val uri = Uri.parse("https://www.download.example/app_box/outer_app/shizuku.apk")
                it.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
