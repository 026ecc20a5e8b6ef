/*
 * A shared error handler that takes a ResponseThrowable and does nothing with it.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable

object IgnoreErrorHandler2 :
    (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
    }
}
