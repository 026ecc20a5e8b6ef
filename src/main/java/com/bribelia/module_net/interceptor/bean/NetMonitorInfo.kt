/*
 * Holds one network request's time, path, method, headers and bodies as nullable strings, plus a
 * fold flag that defaults to true.
 */
package com.bribelia.module_net.interceptor.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class NetMonitorInfo(
    var requestTime: String? = null,
    var requestPath: String? = null,
    var requestJson: String? = null,
    var responseJson: String? = null,
    var requestMethod: String? = null,
    var requestHeaderJson: String? = null,
    var foldFlag: Boolean? = true
) : Serializable
