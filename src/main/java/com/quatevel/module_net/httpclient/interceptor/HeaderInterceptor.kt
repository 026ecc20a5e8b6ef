package com.quatevel.module_net.httpclient.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Puts the common headers on every request: the client accepts JSON and says it is the Android
 * app. Headers the request already has are kept.
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header("Accept") == null) builder.header("Accept", "application/json")
        if (request.header("platform") == null) builder.header("platform", "Android")
        return chain.proceed(builder.build())
    }
}
