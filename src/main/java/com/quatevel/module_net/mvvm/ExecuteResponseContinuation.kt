/*
 * Passes the response to success when isOk or wanAndroidIsOK holds; otherwise throws a
 * ResponseThrowable with the response's ec and em, marked as a business error.
 */
package com.quatevel.module_net.mvvm

import com.quatevel.module_net.response.CommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> CoroutineScope.executeResponse(
    response: CommonResponse<T>,
    success: suspend CoroutineScope.(CommonResponse<T>) -> Unit
) {
    coroutineScope {
        if (response.isOk() || response.wanAndroidIsOK()) {
            success(response)
        } else {
            throw ResponseThrowable(response.ec, response.em, isBusinessErr = true)
        }
    }
}
