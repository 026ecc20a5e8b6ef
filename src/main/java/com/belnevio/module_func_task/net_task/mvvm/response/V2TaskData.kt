/*
 * Holds one task's saved state, type-specific details (picture uploads, app package and download
 * address, web address, secret key) and shared button and encouragement text. Every field is
 * mutable with a default, so an empty instance can be built and filled in later.
 */
package com.belnevio.module_func_task.net_task.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops shrinking from removing or renaming these fields. Java serialization of the class
 * only succeeds if each V2PicUploadData in listPicData is also Serializable.
 */
@Keep
data class V2TaskData(
        var taskId: String? = null,                 // 任务ID
        var taskOrder: Long? = null,                 // 任务顺序
        var taskOrderShow: Int? = null,                 // 任务顺序显示用
        var saveTime: Long? = 0,                 // 保存时间
        var answerList: MutableList<String>? = null,         // 列表数据
        var taskOwner: String? = null,                 // 任务拥有者

        // 图片上传任务
        var listPicData: MutableList<V2PicUploadData>? = null,     // 图片上传-图片数据

        // app下载任务
        var taskAppPackageName: String? = null,               // app下载-包名

        var taskAppDownloadUrl: String? = null,               // 任务-APP地址

        // H5任务
        var taskWebUrl: String? = null,               // 任务-网址

        var taskCopySecretKey: String? = null,               // 任务-暗号密钥

        // 任务通用字段
        var taskHeartenDesc: String? = null,                         // 任务回复(激励语)
        var taskAppButtonDesc: String? = "打开APP",                      // APP打开按钮描述
        var taskWebButtonDesc: String? = "打开链接",                      // H5打开按钮描述

        var taskVideoCourseUrl: String? = null               // 任务分类对应视频教程
) : Serializable
