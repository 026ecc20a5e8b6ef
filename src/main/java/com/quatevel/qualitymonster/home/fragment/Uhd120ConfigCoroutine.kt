package com.quatevel.qualitymonster.home.fragment

import util.ViewUtils
import com.quatevel.qualitymonster.base.toast.showCenterToast

/**
 * Suspending, so callers must run it inside a coroutine; it applies UHD120.ini keyed by the device
 * tag.
 */
suspend fun uhd120ConfigCoroutine(
    fragment: HomeFragment,
) {
    ViewUtils.applyIniConfig(
        activity = fragment.activity,
        assetPath = "quality/UHD120.ini",
        tagKey = ViewUtils.resolveDeviceTag(fragment.activity),
        onSuccess = {
            if (it) {
                "配置成功,请重启".showCenterToast()
            } else {
                "你的机型正在积极适配中~😝".showCenterToast()
            }
        },
        false,
    )

}
