package com.quatevel.qualitymonster.mvvm.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

/**
 * @Description:英雄信息
 */
@Keep
data class HeroInfo(
    @SerializedName("ename") var ename: String?,
    @SerializedName("cname") var cname: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("hero_type") var hero_type: Int?,
    @SerializedName("iconUrl") var iconUrl: String?
) : Serializable
