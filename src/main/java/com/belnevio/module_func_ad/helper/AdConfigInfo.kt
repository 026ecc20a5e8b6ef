/*
 * Serializable holder for an ad app id and app name, where the name defaults to
 * AppUtils.getAppName() each time an instance is built.
 */
package com.belnevio.module_func_ad.helper

import deviceinfo.AppUtils
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdConfigInfo(
    var appId: String = "",
    var appName: String = AppUtils.getAppName(),
) : Serializable
