/*
 * Serializable task record holding an answer, question mappings, app and web targets, and a save
 * time used for comparison.
 */
package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TaskData(
    var answer: String?,
    @SerializedName("questionListMapping")
    var questionListMapping: List<PicUploadData>?,
    var index: Int,
    var taskAppPackageName: String?,
    var taskAppDownloadUrl: String?,
    var taskWebUrl: String?,
    var taskAppCommand: String?,
    var apkInstallUrl: String?,
    var saveTime: Long,
): Serializable, Comparable<Long> {
    /**
     * Compares with a raw Long timestamp, not another TaskData; saveTime 5 against 9 returns a
     * negative value.
     */
    override fun compareTo(other: Long): Int {
        return saveTime.compareTo(other)
    }
}
