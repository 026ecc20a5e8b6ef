package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * banner数据实体类
 */

@Keep
data class MonsterBannerData(
    var bannerImageUrl: String?, //图片链接
    var bannerDesc: String?, //描述
    var bannerType: String?, //类型
    var appPackageName: String?, //app包名
    var wxMiniProgramId: String?, //微信小程序id
    var wxMiniProgramPath: String?, //微信小程序路径
    var webViewUrl: String?, //网页链接
    var webViewTitle: String?, //网页标题
    var targetInnerPathPath: String? //跳转到本项目的路径
) : Serializable
