package com.belnevio.module_func_task.net_task.mvvm.response

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 任务领取者激活状态
 */

@Keep
data class TaskOwnerActivation(
    var taskOwner : String?,
    var activationId : String?,
    var activationTime : Long?
) : Serializable
