package com.quatevel.qualitymonster.mvvm.response

import a4.b_2
import androidx.annotation.Keep
import java.io.Serializable

/**
 * @Description:英雄信息
 */
@Keep
data class HeroInfo(
    @b_2("ename") var ename: String?,
    @b_2("cname") var cname: String?,
    @b_2("title") var title: String?,
    @b_2("hero_type") var hero_type: Int?,
    @b_2("iconUrl") var iconUrl: String?
) : Serializable
