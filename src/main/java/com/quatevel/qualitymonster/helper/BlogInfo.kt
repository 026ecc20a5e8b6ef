/*
 * Serializable pair of a picture URL and a cover title, both nullable.
 */
package com.quatevel.qualitymonster.helper

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BlogInfo(var picUrl: String?, var coverTitle: String?) : Serializable
