/*
 * Serializable picker request carrying a maximum count and a MIME filter.
 */
package com.quatevel.qualitymonster.application.local_intent

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MultipleLauncherOptions(
    var maxCount: Int? = 0,
    var mimeType: String? = "image/*",
) : Serializable
