/*
 * Keep-annotated, Serializable bundle of one styled text piece: content, color string, size in two
 * optional forms, bold flag, optional typeface and strikethrough flag.
 */
package com.bribelia.module_base.util

import android.graphics.Typeface
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RichText(
    var textSize: Int? = null,
    var textSizePix: Int? = null,
    var textContent: String,
    var textColor: String,
    var fontStyleBold: Boolean,
    var fontTypeFace: Typeface? = null,
    var useStrikethroughSpan: Boolean? = false
) : Serializable {
}
