/*
 * One bead's icon resource, texts and two flags, made Serializable so it can be put in a Bundle.
 */
package com.belnevio.module_func_sightbead.sightbead.adapter

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class SightBeadInfo(
    var iconRes: Int,
    var name: String?,
    var desc: String?,
    var adState: Boolean,
    var freeUse: Boolean
): Serializable
