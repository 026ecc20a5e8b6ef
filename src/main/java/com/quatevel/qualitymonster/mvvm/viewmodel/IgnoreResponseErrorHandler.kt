/*
 * Error callback for ResponseThrowable that does nothing, so failures trigger no reaction.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable

object IgnoreResponseErrorHandler: (ResponseThrowable) -> Unit {
    override fun invoke(p1: ResponseThrowable) {
        // Errors are deliberately ignored.
    }
}
