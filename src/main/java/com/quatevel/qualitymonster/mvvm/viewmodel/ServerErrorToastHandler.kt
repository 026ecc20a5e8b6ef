/*
 * A shared, stateless error handler that only shows a fixed centered toast and leaves all LiveData
 * untouched.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable
import com.quatevel.qualitymonster.base.toast.showCenterToast

object  ServerErrorToastHandler:(ResponseThrowable)->Unit {
    override fun invoke(it: ResponseThrowable) {
        showCenterToast("服务器跑路了....")
    }
}
