package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Description 首次激活返回数据
 */
@Keep
data class ActivationKey(
    var deviceId: String?,
    var taskOwner: String?,
    var uuidKey: String?,
    var saveTime: Long = 0 // 保存时间
) : Serializable{

}
