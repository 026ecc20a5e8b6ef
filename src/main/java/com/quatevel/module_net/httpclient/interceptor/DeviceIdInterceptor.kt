/*
 * OkHttp interceptor that rebuilds form-encoded requests with a device identifier as their first
 * field, followed by the original fields unchanged. The identifier is stored in the "monster_pro"
 * preferences under the same key CryptoInterceptor uses, so either interceptor can fill it in for
 * the other. When it is absent, it is taken from the telephony service, falling back to the
 * Android ID, and then saved. Responses are returned as received.
 */
package com.quatevel.module_net.httpclient.interceptor

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Only FormBody requests get the deviceId field. Other bodies are left alone.
 */
class DeviceIdInterceptor @JvmOverloads constructor(private val context: Context? = null) : Interceptor {
    private val prefs by lazy { context?.applicationContext?.getSharedPreferences("monster_pro", Context.MODE_PRIVATE) }
    /**
     * Overwritten from preferences on each form request; it is not reused across calls as a cache.
     */
    private var deviceId: String? = null
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val body = oldRequest.body
        return if (body is FormBody) {
            val oldSize = body.size
            val formBodyBuilder = FormBody.Builder()
            deviceId = prefs?.getString("key_for_device_id", "")
            // An empty result is stored as well, so this lookup repeats on every later form
            // request until a non-empty ID is found.
            if (deviceId == null || deviceId!!.isEmpty()) {
                deviceId = try {
                    val manager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //Android O 及以后通过 getImei 获取
                        manager.imei
                    } else {
                        //Android O 之前通过 getDeviceId 获取
                        manager.deviceId
                    }
                    //如果未获取到 IMEI，获取 AndroidId
                    imei ?: Settings.System.getString(context?.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    //获取 IMEI 出错时，获取 AndroidId
                    Settings.System.getString(context?.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                }
                // apply() writes asynchronously, but deviceId already holds the value for this
                // request.
                prefs?.edit()?.putString("key_for_device_id", deviceId)?.apply()
            }
            formBodyBuilder.addEncoded("deviceId", deviceId ?: "")
            for (i in 0 until oldSize) {
                // Encoded names and values are copied as they are, so the original
                // percent-encoding is not applied a second time.
                formBodyBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
            }
            val formBody: RequestBody = formBodyBuilder.build()
            // Rebuilt as POST even if the original request sent its form body with another method.
            val newRequest = oldRequest.newBuilder().post(formBody).build()
            chain.proceed(newRequest)
        } else {

            if (oldRequest.url.toString().contains("wanandroid") || oldRequest.url.toString().contains("sapi")) {
                chain.proceed(oldRequest)
            } else {
                chain.proceed(oldRequest)
            }
        }
    }
}
