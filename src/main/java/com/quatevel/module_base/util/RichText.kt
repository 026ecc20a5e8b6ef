/*
 * Serializable value holder that bundles a text's size, content, color string and bold flag.
 */
package com.quatevel.module_base.util

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RichText(
    var textSize: Int,
    var textContent: String,
    var textColor: String,
    var fontStyleBold: Boolean
) : Serializable
