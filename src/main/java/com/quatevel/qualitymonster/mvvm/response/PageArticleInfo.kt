package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One article of a HomePageArticle page; link is the page the article opens.
 */
@Keep
data class PageArticleInfo(
    var title: String? = null,
    var chapterName: String? = null,
    var shareUser: String? = null,
    var niceDate: String? = null,
    var link: String? = null
) : Serializable
