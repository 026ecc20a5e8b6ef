/*
 * Keeps each interceptor as a lazy value, so each is built once, on first access. appContext must
 * be assigned before tokenInterceptor or cryptoInterceptor is first read, because their
 * constructors take it and reading an unset lateinit throws UninitializedPropertyAccessException.
 */
package app.http

import android.content.Context
import com.quatevel.module_net.httpclient.interceptor.CryptoInterceptor
import com.quatevel.module_net.httpclient.interceptor.DeviceIdInterceptor
import com.quatevel.module_net.httpclient.interceptor.HeaderInterceptor
import com.quatevel.module_net.httpclient.interceptor.RetryInterceptor
import okhttp3.logging.HttpLoggingInterceptor

object NetInterceptors {

    lateinit var appContext: Context

    /** Header인터셉터 */
    val headerInterceptor: Lazy<HeaderInterceptor> = lazy { HeaderInterceptor() }

    /** 请求重试拦截器 */
    val retryInterceptor: Lazy<RetryInterceptor> = lazy { RetryInterceptor() }

    /**
     * Resolved when NetClient.client is first built, so appContext must be set before any request
     * client is created.
     */
    val tokenInterceptor: Lazy<DeviceIdInterceptor> = lazy { DeviceIdInterceptor(appContext) }

    /** 加解密拦截器 */
    val cryptoInterceptor: Lazy<CryptoInterceptor> = lazy { CryptoInterceptor(appContext) }

    /**
     * NetClient reads this level for its own logging interceptor; loggingInterceptor below uses
     * BASIC instead.
     */
    val loggingLevel = HttpLoggingInterceptor.Level.NONE

    /** 请求日志拦截器 配置日志 */
    val loggingInterceptor: Lazy<HttpLoggingInterceptor> = lazy {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }
}
