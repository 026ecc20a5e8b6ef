package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 *文章数据实体类
 */
@Keep
data class HomePageArticle(
    var curPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var size: Int,
    var total: Int,
    var datas: MutableList<PageArticleInfo>?
) : Serializable
