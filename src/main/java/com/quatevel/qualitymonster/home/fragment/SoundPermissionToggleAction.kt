/*
 * Maps the super sound switch onto realCheckLogic on the fragment, passing the success message,
 * the state and a block that only acts when the switch is turned on.
 */
package com.quatevel.qualitymonster.home.fragment

import android.os.Build
import util.ViewUtils
import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Behaves the same as SoundToggleAction, with the same message, asset, target file and result toasts.
 */
class SoundPermissionToggleAction(
    private val fragment: HomeFragment
):(Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        fragment.realCheckLogic("😝超高音质成功", active) {
            if (active) {
                // API 29 and later hand over to androidManagerPermission and skip the file copy
                // here.
                if (Build.VERSION.SDK_INT >= 29) {
                    fragment.androidManagerPermission()
                } else {
                    GlobalScope.launch(Dispatchers.Default) {
                        // Runs on Dispatchers.Default inside GlobalScope. onResult gets true to
                        // show the restart toast or false to show the adaptation toast, and the
                        // trailing false fills the remaining parameter by position.
                        ViewUtils.applyConfigFile(
                            activity = fragment.activity,
                            assetPath = "quality/SuperSound.ini",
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
