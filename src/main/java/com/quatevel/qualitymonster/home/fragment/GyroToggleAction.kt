/*
 * Handles the gyroscope switch by passing its message, state and a block to realCheckLogic on the
 * fragment. When the switch is on, API 29 and later go to androidManagerPermission, while older
 * releases copy the AntiAliasing120.ini asset to the path from ViewUtils.configPath in a
 * background coroutine.
 */
package com.quatevel.qualitymonster.home.fragment

import android.os.Build
import util.ViewUtils
import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GyroToggleAction(
    private val fragment: HomeFragment
) : (Boolean) -> Unit {

    override fun invoke(active: Boolean) {
        fragment.realCheckLogic("超级陀螺仪解锁", active) {
            if (active) {
                if (Build.VERSION.SDK_INT >= 29) {
                    fragment.androidManagerPermission()
                } else {
                    GlobalScope.launch(Dispatchers.Default) {
                        // onResult receives whether the copy succeeded: true shows the restart
                        // toast, and false shows the toast saying the device is still being
                        // adapted.
                        ViewUtils.applyConfigFile(
                            activity = fragment.activity,
                            assetPath = "quality/AntiAliasing120.ini",
                            targetPath = ViewUtils.configPath(fragment.activity),
                            onResult = {
                                if (it) {
                                    "配置成功,请重启".showCenterToast()
                                } else {
                                    "你的机型正在积极适配中~😝".showCenterToast()
                                }
                            },
                            false,
                        )
                    }
                }
            }
        }
    }
}
