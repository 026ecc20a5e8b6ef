package com.quatevel.qualitymonster.mvvm.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

/**
 * @Description:英雄战力
 */
@Keep
data class HeroCombatInfo(
    @SerializedName("uid") var uid: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("alias") var alias: String?,
    @SerializedName("platform") var platform: String?,
    @SerializedName("photo") var photo: String?,
    @SerializedName("area") var area: String?,//全国排名
    @SerializedName("areaPower") var areaPower: String?,//全国战力
    @SerializedName("city") var city: String?,
    @SerializedName("cityPower") var cityPower: String?,
    @SerializedName("province") var province: String?,
    @SerializedName("provincePower") var provincePower: String?,
    @SerializedName("guobiao") var guobiao: String?,
    @SerializedName("stamp") var stamp: Long,
    @SerializedName("updatetime") var updatetime: String?
) : Serializable
