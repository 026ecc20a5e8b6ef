/*
 * Serializable record of a channel's number, type, version and whitelist; every field may be null.
 */
package com.belnevio.module_func_task.config.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChannelStateInfo(
    val channelNumber: String?,//渠道号
    val type: Int?,
    val version: Int?,
    val whiteList: List<String>?,
) : Serializable
