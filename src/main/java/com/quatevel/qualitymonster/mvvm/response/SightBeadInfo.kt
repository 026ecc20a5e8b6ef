/*
 * Serializable record pairing an icon resource with a name, a description, and ad and free-use
 * flags.
 */
package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SightBeadInfo(
    var iconRes: Int,
    var name: String?,
    var desc: String?,
    var adState: Boolean,
    var freeUse: Boolean,
): Serializable
