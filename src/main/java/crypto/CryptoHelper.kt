package crypto

import android.util.Base64
import com.quatevel.qualitymonster.R
import deviceinfo.AppUtils
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES for CryptoInterceptor: form names and values go out encrypted as URL-safe Base64 (safe in a
 * form field as it is), response bodies come back as Base64 text of the encrypted JSON. The key
 * is the setting api_crypto_key (res/values/config.xml).
 */
class CryptoHelper {
    val key: ByteArray by lazy { AppUtils.getContext().getString(R.string.api_crypto_key).toByteArray(Charsets.UTF_8) }

    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        val bytes = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    fun decrypt(bytes: ByteArray?, key: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        return cipher.doFinal(bytes)
    }

    private companion object {
        const val TRANSFORMATION = "AES/ECB/PKCS5Padding"
    }
}
