package codec

import android.util.Base64

/**
 * Turns the Base64 text of an encrypted response body back into its bytes.
 */
object ByteDecoder {
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
