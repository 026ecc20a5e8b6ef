package app.api

import android.util.Log
import app.basic.BasicConverterFactory
import app.converter.JsonConverterFactory
import app.http.NetClient
import app.ssl.SslTrustManager
import com.google.gson.Gson
import com.quatevel.qualitymonster.R
import deviceinfo.AppUtils
import com.squareup.moshi.Moshi
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {

    /**
     * Base URL of the app backend, from the setting api_base_url (res/values/config.xml; the
     * manifest meta-data API_BASE_URL names the same value). The hero, article and mushroom APIs
     * are served under it at hero/, article-api/ and mushroom/.
     */
    val baseUrl: String by lazy { AppUtils.getContext().getString(R.string.api_base_url) }

    /**
     * Every caller gets this same Builder. create and createWithBaseUrl set baseUrl on it just
     * before each build.
     */
    val defaultRetrofitBuilder: Lazy<Retrofit.Builder> = lazy {
        Retrofit.Builder()
            /** 引进 OkHttpClient 构造一个 OkHttp 网络请求通道 */
            .client(NetClient.client.value)
            .addConverterFactory(BasicConverterFactory())
            /**
             * 使用Gson将返回体JSON转为实体类. Ahead of Moshi: the beans are Kotlin classes named for
             * Gson (@SerializedName), and Moshi without its Kotlin adapter refuses Kotlin classes,
             * which would fail every call.
             */
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            /** 使用Moshi将返回体JSON转为实体类 */
            .addConverterFactory(
                JsonConverterFactory(
                    Moshi
                        .Builder().build()
                )
            )
    }


    @Suppress("DEPRECATION_ERROR")
    private val initRetrofitBuilder: Lazy<Retrofit.Builder> = lazy {
        Retrofit.Builder()
            /** 引进 OkHttpClient 构造一个 OkHttp 网络请求通道 */
            .client(
                try {
                    // Any exception while building this client is logged under the tag
                    // OkHttpClientError, and client() then receives null.
                    val builder = OkHttpClient.Builder()
                    val trustManagers = arrayOf<TrustManager>(SslTrustManager())
                    val sSLContext = SSLContext.getInstance("TLS")
                    // socketFactory may only be read after init. Before that, SSLContext throws
                    // IllegalStateException.
                    sSLContext.init(
                        null,
                        trustManagers,
                        SecureRandom()
                    )
                    // The single-argument sslSocketFactory is deprecated at error level, hence the
                    // suppression. Timeouts here are 10 s, while NetClient uses 60 s.
                    val client = builder
                        .sslSocketFactory(sSLContext.socketFactory)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .build()
                    client
                } catch (e: Exception) {
                    Log.e("OkHttpClientError", e.message)
                    null
                }
            )
            .addConverterFactory(BasicConverterFactory())
            /** 使用Moshi将返回体JSON转为实体类 */
            .addConverterFactory(
                JsonConverterFactory(
                    Moshi
                        .Builder().build()
                )
            )
            /** 使用Gson将返回体JSON转为实体类 */
            .addConverterFactory(GsonConverterFactory.create(Gson()))
    }

    /**
     * 使用默认地址创建接口
     */
    @Synchronized // the Builder is shared: its baseUrl must not change between set and build
    fun <S : Any> create(service: Class<S>) = defaultRetrofitBuilder.value
        .baseUrl(baseUrl)
        .build().create(service)


    /**
     * 使用指定地址创建接口
     */
    @Synchronized
    fun <S : Any> createWithBaseUrl(service: Class<S>, baseUrl: String) =
        defaultRetrofitBuilder.value
            .baseUrl(baseUrl)
            .build().create(service)

}
