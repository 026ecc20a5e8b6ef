package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One picture of a task (TaskData.questionListMapping); the detail page lists them by saveTime.
 */
@Keep
data class PicUploadData(
    var picUrl: String? = null,
    var saveTime: Long? = 0,
    var taskOwner: String? = null
) : Serializable
