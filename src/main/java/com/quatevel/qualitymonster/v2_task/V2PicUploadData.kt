/*
 * Holds one uploaded picture's task, owner, URL and description lines; @Keep protects it from code
 * shrinking.
 */
package com.quatevel.qualitymonster.v2_task

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class V2PicUploadData (
    var taskId: String? = null,
    var taskOwner: String? = null,
    var picId: String? = null,
    var picUrl: String? = null,
    var listPicDesc: List<String>? = null,
    var saveTime: Long? = 0
): Serializable
