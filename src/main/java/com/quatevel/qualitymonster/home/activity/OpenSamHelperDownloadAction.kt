/*
 * Shows a fixed centered toast first, then tries to open the same apk link with an ACTION_VIEW
 * intent. This is the reverse order of OpenSamHelperAndTomorrowToastAction.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.net.Uri
import com.quatevel.qualitymonster.base.toast.showCenterToast

class OpenSamHelperDownloadAction(private val activity: DeviceRatioChangeActivity) : () -> Unit {
    override fun invoke() {
        showCenterToast("坚持登录解锁更多现金奖励")
        activity?.let { it ->
            try {
                // The space in the file name is written as %20 so the string parses as a valid
                // URI.
                val url = "http://apps.example/box/outer_app/sam%20helper.apk"
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(url)
                intent.data = uri
                it.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/** The name DialogClickHandler uses: the voice ad's close/fail step of the sam helper flow. */
typealias DeviceRatioVoiceAdAction = OpenSamHelperDownloadAction
