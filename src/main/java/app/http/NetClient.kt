/*
 * Builds one shared OkHttp client on first access, with 60-second read, write and connect timeouts
 * and three interceptors from NetInterceptors, run in the order added: header, device-id token,
 * then logging.
 */
package app.http

import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object NetClient {
    val client: Lazy<OkHttpClient> = lazy {
        OkHttpClient().newBuilder()
            //设置超时时间
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            //拦截器
            .addInterceptor(NetInterceptors.headerInterceptor.value)
            .addInterceptor(NetInterceptors.tokenInterceptor.value)
            .addInterceptor(HttpLoggingInterceptor(PlayerSupport()).apply {
                // loggingLevel is NONE, so this interceptor writes no log output.
                level = NetInterceptors.loggingLevel
            })
            .build()
    }
}
