/*
 * Error callback that takes a ResponseThrowable and does nothing with it.
 */
package com.quatevel.qualitymonster.coin_center.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable

object IgnoreErrorHandler :(ResponseThrowable) -> Unit{
    override fun invoke(throwable: ResponseThrowable) {

    }
}
