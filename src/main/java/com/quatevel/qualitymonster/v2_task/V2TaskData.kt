/*
 * Models one task: its order, saved text answers, uploaded pictures, and links to an outside app,
 * web page or video.
 */
package com.quatevel.qualitymonster.v2_task

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every property is a nullable var with a default, so an empty instance can be filled later; the
 * picture list serializes too, since V2PicUploadData is Serializable.
 */
@Keep
data class V2TaskData(
    //ID
    var taskId: String? = null,
    //排序编号
    var taskOrder: Long? = null,
    //用于显示的排序编号
    var taskOrderShow: Int? = null,
    //保存时间
    var saveTime: Long? = 0,
    //文字
    var answerList: List<String>? = null,
    //图片相关
    var taskOwner: String? = null,
    var listPicData: List<V2PicUploadData>? = null,
    //跳转外部内容
    var taskAppPackageName: String? = null,
    var taskAppDownloadUrl: String? = null,
    var taskWebUrl: String? = null,
    var taskCopySecretKey: String? = null,
    var taskHeartenDesc: String? = null,
    var taskAppButtonDesc: String? = "打开APP",
    var taskWebButtonDesc: String? = "打开链接",
    var taskVideoCourseUrl: String? = null
) : Serializable
