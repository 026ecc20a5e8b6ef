package com.quatevel.qualitymonster.home.fragment

import util.ViewUtils
import com.quatevel.qualitymonster.base.toast.showCenterToast

/**
 * Suspending, so callers must run it inside a coroutine; it writes UHD120.ini into the game's
 * UserCustom.ini.
 */
suspend fun uhd120ConfigCoroutine(
    fragment: HomeFragment,
) {
    ViewUtils.applyConfigFile(
        activity = fragment.activity,
        assetPath = "quality/UHD120.ini",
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
