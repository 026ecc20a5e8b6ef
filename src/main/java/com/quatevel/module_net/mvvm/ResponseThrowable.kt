package com.quatevel.module_net.mvvm

class ResponseThrowable : Exception {
    var code: Int
    var errMsg: String
    var isBusinessErr = false

    /**
     * The wrapped throwable becomes the cause; code and errMsg come from the ApiErrorCode key and
     * value.
     */
    constructor(error: ApiErrorCode, e: Throwable? = null, isBusinessErr: Boolean = false) : super(e) {
        code = error.key
        errMsg = error.value
        this.isBusinessErr = isBusinessErr
    }

    constructor(code: Int, msg: String, e: Throwable? = null, isBusinessErr: Boolean = false) : super(e) {
        this.code = code
        errMsg = msg
        this.isBusinessErr = isBusinessErr
    }
}
