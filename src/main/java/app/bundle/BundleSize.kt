/*
 * Store an android.util Size or SizeF, possibly null, in a Bundle under a key.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

public fun putSize(bundle: Bundle, key: String, size: Size?) {
    bundle.putSize(key, size)
}

public fun putSizeF(bundle: Bundle, key: String, size: SizeF?) {
    bundle.putSizeF(key, size)
}
