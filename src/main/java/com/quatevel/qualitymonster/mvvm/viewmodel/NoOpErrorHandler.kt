/*
 * An error callback that ignores every ResponseThrowable it receives.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable

object NoOpErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        // 不处理错误，只是忽略它们
    }
}
