/*
 * Holds a model's name, code, picture URL and type title; every field is a nullable string.
 */
package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FaceCodeInfo(var modelName: String?, var modelCode: String?, var modelPicUrl: String?, var modelTypeTitle: String?): Serializable
