package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 任务方的身份识别
 */
@Keep
data class TaskOwnerActivation(
    var taskOwner:String?,
    var activationId:String?,
    var activationTime:Long?
):Serializable
