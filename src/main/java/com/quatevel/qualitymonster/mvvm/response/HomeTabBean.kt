package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 首页导航tab的数据实体类
 */
@Keep
data class HomeTabBean(
    var tabName: String?,
    var tabSelected: Boolean,
    var tabSelectedIcon: Int,
    var tabUnSelectedIcon: Int,
    var tabSelectedColor: Int,
    var tabUnSelectedColor: Int
) : Serializable
