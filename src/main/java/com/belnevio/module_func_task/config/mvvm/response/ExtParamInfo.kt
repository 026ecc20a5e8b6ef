/*
 * Serializable extra settings: three nullable boolean flags that default to false, and a nullable
 * pre-download apk URL that defaults to null.
 */
package com.belnevio.module_func_task.config.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ExtParamInfo(
    var useXlxVoiceAd: Boolean? = false,
    var preDownloadAppUrl: String? = null,//需要预下载的apk资源
    var showMushroomButtonHzgw: Boolean? = false,
    var showMushroomButtonHzgs: Boolean? = false,
) : Serializable
