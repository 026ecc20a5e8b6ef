/*
 * Exception carrying a numeric code, a message and an isBusinessErr flag, built either from an
 * ErrorType's key and value or from raw values, with an optional cause passed to Exception.
 */
package com.bribelia.module_net.mvvm.exception

/**
 * 统一异常
 */
class ResponseThrowable : Exception {
    var errMsg: String = ""
    var code = 0
    var isBusinessErr = false

    constructor(error: ErrorType, e: Throwable? = null, isBusinessErr: Boolean = false) : super(e) {
        code = error.key
        errMsg = error.value
        this.isBusinessErr = isBusinessErr
    }

    constructor(code: Int, msg: String, e: Throwable? = null, isBusinessErr: Boolean = false) : super(e) {
        this.code = code
        this.errMsg = msg
        this.isBusinessErr = isBusinessErr
    }
}
