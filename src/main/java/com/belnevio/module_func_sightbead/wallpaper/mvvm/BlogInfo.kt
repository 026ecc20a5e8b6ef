/*
 * One blog row: a nullable picture url and cover title, Serializable.
 */
package com.belnevio.module_func_sightbead.wallpaper.mvvm

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BlogInfo(var picUrl: String?, var coverTitle: String?) : Serializable
