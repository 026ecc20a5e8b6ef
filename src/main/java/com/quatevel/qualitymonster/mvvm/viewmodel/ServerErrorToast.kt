/*
 * An error callback that shows one fixed centered toast for any ResponseThrowable and ignores its
 * details.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable
import com.quatevel.qualitymonster.base.toast.showCenterToast

object ServerErrorToast : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        showCenterToast("服务器跑路了...")
    }
}
