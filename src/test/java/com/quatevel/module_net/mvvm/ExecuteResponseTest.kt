/*
 * Checks executeResponse's success rule for CommonResponse. succeeds() runs it inside runBlocking
 * with a block that captures what it is given, and counts success only when that is the very same
 * response. A refusal must surface as a ResponseThrowable that carries the backend's code and
 * message and is flagged as a business error.
 */
package com.quatevel.module_net.mvvm

import com.quatevel.module_net.response.CommonResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which backend answers count as success, and what a refusal becomes. */
@RunWith(RobolectricTestRunner::class)
class ExecuteResponseTest {
    private fun response(ec: Int, errorCode: Int, em: String = "") =
        CommonResponse<String>().apply { this.ec = ec; this.errorCode = errorCode; this.em = em; data = "d" }

    private fun succeeds(r: CommonResponse<String>): Boolean = runBlocking {
        var got: CommonResponse<String>? = null
        executeResponse(r) { got = it }
        // Identity, not equality: the block must receive the response instance that was passed in.
        got === r
    }

    @Test fun ec200OrErrorCode0IsSuccess() {
        assertTrue(succeeds(response(ec = 200, errorCode = -1)))
        // the article API's convention: errorCode 0, whatever ec says
        assertTrue(succeeds(response(ec = 500, errorCode = 0)))
    }

    @Test fun anythingElseThrowsTheBackendsCodeAndMessage() {
        try {
            succeeds(response(ec = 403, errorCode = 403, em = "设备未激活"))
            // Reached only if executeResponse returns instead of throwing.
            fail("no error")
        } catch (e: ResponseThrowable) {
            assertEquals(403, e.code)
            assertEquals("设备未激活", e.errMsg)
            assertTrue(e.isBusinessErr)
        }
    }
}
