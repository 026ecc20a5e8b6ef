/*
 * An error callback that does nothing, so each ResponseThrowable passed in is dropped.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable

object IgnoreErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
    }
}
