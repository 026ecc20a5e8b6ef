package com.quatevel.module_net.httpclient.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 请求重试：a request that fails with an IOException or a 5xx answer is sent again, up to
 * maxRetry more times. The last failure is handed on to the caller.
 */
class RetryInterceptor @JvmOverloads constructor(private val maxRetry: Int = 3) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retry = 0
        while (true) {
            try {
                val response = chain.proceed(request)
                if (response.code < 500 || retry >= maxRetry) return response
                response.close()
            } catch (e: IOException) {
                if (retry >= maxRetry || chain.call().isCanceled()) throw e
            }
            retry++
        }
    }
}
