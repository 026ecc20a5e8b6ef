/*
 * On any request error, ignores the throwable and reports false to the block.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable

class ErrorFalseCallback(private val block: (Boolean) -> Unit) :
    (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        block(false)
    }
}
