/*
 * When activated, unlocks the quality setting: Android Q and later go through the fragment's
 * manager-permission flow; older versions copy a bundled ini config in the background and show a
 * toast with the result.
 */
package com.quatevel.qualitymonster.home.fragment

import util.ViewUtils
import android.os.Build
import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UnlockCommonAction(val activate: Boolean, val fragment: CoolHomeFragment) : Function0<Unit> {
    override fun invoke() {
        if (activate) {
            // With activate false, invoke does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fragment.androidManagerPermission()
            } else {
                // GlobalScope is not tied to the fragment's lifecycle, so this work keeps running
                // after the fragment goes away.
                GlobalScope.launch(Dispatchers.Default) {
                    val activity = fragment.activity
                    val isIg = CoolHomeFragment.C_VAR_IG
                    ViewUtils.applyConfigFile(
                        activity,
                        if (isIg == true) "quality/IG.ini" else "quality/UHD120.ini",
                        ViewUtils.configPath(activity, isIg),
                        { success: Boolean ->
                            if (success) {
                                // The toast says the configuration succeeded and a restart is
                                // needed; on failure it says support for this device model is in
                                // progress.
                                showCenterToast("配置成功,请重启")
                            } else {
                                showCenterToast("你的机型正在积极适配中~😝")
                            }
                        },
                        isIg
                    )
                }
            }
        }
    }

}
