/*
 * Turns a config-apply result into a toast: a restart prompt on true and an adaptation notice on
 * false.
 */
package com.quatevel.qualitymonster.home.fragment.fake

import com.quatevel.qualitymonster.base.toast.showCenterToast

object RefreshConfigResultAction : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            showCenterToast("配置成功,请重启")
        } else {
            showCenterToast("你的机型正在积极适配中~😝")
        }
    }
}
