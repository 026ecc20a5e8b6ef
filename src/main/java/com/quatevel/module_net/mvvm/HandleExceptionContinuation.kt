/*
 * Runs block and hands its result to success. A failure in either one, other than cancellation, is
 * turned into a ResponseThrowable by toResponseThrowable and passed to error, and complete runs
 * last in every case.
 */
package com.quatevel.module_net.mvvm

import com.quatevel.module_net.response.CommonResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> CoroutineScope.handleException(
    success: suspend CoroutineScope.(CommonResponse<T>) -> Unit,
    block: suspend CoroutineScope.() -> CommonResponse<T>,
    error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    complete: suspend CoroutineScope.() -> Unit
) {
    coroutineScope {
        try {
            success(block())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported through
            // error; the finally block still runs complete.
            throw e
        } catch (t: Throwable) {
            error(toResponseThrowable(t))
        } finally {
            complete()
        }
    }
}
