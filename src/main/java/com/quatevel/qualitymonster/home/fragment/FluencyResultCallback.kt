/*
 * Maps the direct apply result to a centered toast for success or for failure.
 */
package com.quatevel.qualitymonster.home.fragment

import com.quatevel.qualitymonster.base.toast.showCenterToast

internal val FluencyResultCallback: (Boolean) -> Unit = {
    if (it) showCenterToast("配置成功,请重启") else showCenterToast("你的机型正在积极适配中~😝")
}
