/*
 * OkHttp interceptor that, for form-encoded requests, puts a device identifier first and then adds
 * every original field name and value encrypted with CryptoHelper. It then decrypts the response
 * body and returns it as JSON. The identifier is read from the "monster_pro" preferences. When it
 * is missing or empty, it is taken from the telephony service or the Android ID and stored for
 * later calls. Requests with any other body, or none, pass through unchanged, and their responses
 * are not decrypted.
 */
package com.quatevel.module_net.httpclient.interceptor

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import codec.ByteDecoder
import crypto.CryptoHelper
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class CryptoInterceptor(private val context: Context?) : Interceptor {
    private val prefs by lazy { context?.applicationContext?.getSharedPreferences("monster_pro", Context.MODE_PRIVATE) }
    /**
     * Reassigned from preferences on every form request, so between calls it only mirrors the last
     * lookup.
     */
    private var deviceId: String? = null
    private val cryptoHelper by lazy { CryptoHelper() }
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val body = oldRequest.body
        return if (body is FormBody) {
            val oldSize = body.size
            val formBodyBuilder = FormBody.Builder()
            deviceId = prefs?.getString("key_for_device_id", "")
            if (deviceId == null || deviceId!!.isEmpty()) {
                deviceId = try {
                    // With a null context, the cast of null fails, and the catch below turns that
                    // into the Android ID fallback.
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
                prefs?.edit()?.putString("key_for_device_id", deviceId)?.apply()
            }
            // Added first and unencrypted, ahead of the original fields. For example, a two-field
            // form becomes three fields, with deviceId at index 0.
            formBodyBuilder.addEncoded("deviceId", deviceId ?: "")

            for (i in 0 until oldSize) {
                // Encrypted output is passed to addEncoded, so it is treated as already
                // percent-encoded.
                formBodyBuilder.addEncoded(
                    cryptoHelper.encrypt(body.encodedName(i)),
                    cryptoHelper.encrypt(body.encodedValue(i))
                )
            }
            val formBody: RequestBody = formBodyBuilder.build()
            // post() sets the method to POST whatever the original request used.
            val newRequest = oldRequest.newBuilder()
                .post(formBody)
                .build()
            val response = chain.proceed(newRequest)
            val builder = response.newBuilder()
            val responseBody = response.body
            // Reads the whole body into memory; a missing body becomes an empty array.
            val encryptedResponse = responseBody?.bytes() ?: byteArrayOf()
            val encryptedString = String(encryptedResponse)
            // 解密失败时返回空字符串
            val decryptedString = try {
                // An empty body passes null to decrypt. Any exception from decoding or decrypting
                // yields an empty string instead of failing the call.
                val encryptedBytes = if (encryptedString.isNotEmpty())
                    ByteDecoder.decode(encryptedString) else null
                String(cryptoHelper.decrypt(encryptedBytes, cryptoHelper.key))
            } catch (e: Exception) {
                ""
            }
            // Keeps the status and headers of the received response but replaces its body with the
            // plaintext, labelled application/json.
            builder.body(decryptedString.toResponseBody("application/json".toMediaTypeOrNull())).build()
        } else {
            if (oldRequest.url.toString().contains("wanandroid")) {
                chain.proceed(oldRequest)
            } else {
                chain.proceed(oldRequest)
            }
        }
    }
}
