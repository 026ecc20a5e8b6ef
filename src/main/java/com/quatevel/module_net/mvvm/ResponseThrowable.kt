/*
 * Represents a failed request as an exception with a numeric code, a message and a business-error
 * flag. executeResponse throws it for rejected responses, and toResponseThrowable wraps other
 * throwables in it using an ApiErrorCode.
 */
package com.quatevel.module_net.mvvm

class ResponseThrowable : Exception {
    var code: Int
    var errMsg: String
    /**
     * executeResponse sets this to true, while toResponseThrowable leaves it false for transport
     * and parse failures.
     */
    var isBusinessErr = false

    /**
     * Takes the code and message from the ApiErrorCode's key and value, and keeps e as the cause.
     */
    constructor(error: ApiErrorCode, e: Throwable? = null, isBusinessErr: Boolean = false) : super(e) {
        code = error.key
        errMsg = error.value
        this.isBusinessErr = isBusinessErr
    }

    /**
     * Takes the code and message as given, as executeResponse does with a response's ec and em.
     */
    constructor(code: Int, msg: String, e: Throwable? = null, isBusinessErr: Boolean = false) : super(e) {
        this.code = code
        errMsg = msg
        this.isBusinessErr = isBusinessErr
    }
}

/**
 * Turns any failure of a request into a [ResponseThrowable]: a ResponseThrowable (a business error
 * thrown by executeResponse) passes through, the others get the matching [ApiErrorCode].
 */
fun toResponseThrowable(e: Throwable): ResponseThrowable = when (e) {
    is ResponseThrowable -> e
    is retrofit2.HttpException -> ResponseThrowable(ApiErrorCode.HTTP_ERROR, e)
    is com.google.gson.JsonParseException, is org.json.JSONException, is java.text.ParseException ->
        ResponseThrowable(ApiErrorCode.PARSE_ERROR, e)
    is java.net.SocketTimeoutException -> ResponseThrowable(ApiErrorCode.TIMEOUT_ERROR, e)
    is javax.net.ssl.SSLException -> ResponseThrowable(ApiErrorCode.SSL_ERROR, e)
    is java.net.ConnectException, is java.net.UnknownHostException -> ResponseThrowable(ApiErrorCode.NETWORD_ERROR, e)
    else -> ResponseThrowable(ApiErrorCode.UNKNOWN, e)
}
