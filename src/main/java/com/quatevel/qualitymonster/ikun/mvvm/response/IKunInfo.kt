/*
 * Serializable picture entry: its IKunType plus a nullable picture URL and description.
 */
package com.quatevel.qualitymonster.ikun.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IKunInfo(var iKunType : IKunType, var picUrl: String?, var picDesc: String?): Serializable
