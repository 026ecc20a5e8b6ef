/*
 * Asks the system to open a fixed apk download link through an ACTION_VIEW intent from the given
 * activity. It then shows a fixed centered toast, whether or not the launch worked.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.net.Uri
import com.quatevel.qualitymonster.base.toast.showCenterToast

class OpenSamHelperAndTomorrowToastAction(private val activity: DeviceRatioChangeActivity) : () -> Unit {
    override fun invoke() {
        activity?.let { it ->
            try {
                val url = "http://apps.example/box/outer_app/sam%20helper.apk"
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(url)
                intent.data = uri
                // startActivity throws when no app can handle the link; the catch prints the error
                // so the toast below still runs.
                it.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        showCenterToast("明天继续签到哦")
    }
}

/** The name DialogClickHandler uses: the reward ad's error step of the sam helper flow. */
typealias DeviceRatioRewardAction = OpenSamHelperAndTomorrowToastAction
