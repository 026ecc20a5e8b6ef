package com.belnevio.module_func_task.net_task.mvvm.response

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 上传照片
 */
@Keep
data class V2PicUploadData(
    var taskId : String? = null,
    var taskOwner : String? = null,
    var picId : String? = null,
    var picUrl : String? = null,
    var listPicDesc : List<String>? = null,
    var saveTime : Long? = 0

) : Serializable
