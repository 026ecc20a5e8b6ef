/*
 * Serializable category with a nullable title and a nullable mutable IKunInfo list, which
 * IKunFragment reads from a Bundle.
 */
package com.quatevel.qualitymonster.ikun.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IKunTypeInfo(var typeTitle: String?, var iKunList: MutableList<IKunInfo>?): Serializable
