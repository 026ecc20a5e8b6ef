/*
 * Holds optional extra parameters as a mutable, serializable data model.
 */
package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * All four parameters have defaults, so construction with no arguments works.
 */
@Keep
data class ExtParamInfo(var useXlxVoiceAd:Boolean? = false,
                   var preDownloadAppUrl:String? = null,
                   var showMushroomButtonHzgw:Boolean? = false,
                   var showMushroomButtonHzgs:Boolean? = false): Serializable
