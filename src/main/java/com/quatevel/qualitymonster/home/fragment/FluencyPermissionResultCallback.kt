/*
 * Maps the permission-path apply result to a centered toast, with one message for true and another
 * for false.
 */
package com.quatevel.qualitymonster.home.fragment

import com.quatevel.qualitymonster.base.toast.showCenterToast

internal val FluencyPermissionResultCallback: (Boolean) -> Unit = {
    if (it) showCenterToast("配置成功,请重启") else showCenterToast("你的机型正在积极适配中~😝")
}
