package com.belnevio.module_func_task.net_task.mvvm.response

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 激活KEY
 */

@Keep
data class ActivationKey(
    var deviceId : String?,
    var taskOwner : String?,
    var uuidKey : String?,
    var saveTime : Long = 0
) : Serializable
