package com.quatevel.qualitymonster.mvvm.response

import a4.b_2
import androidx.annotation.Keep
import java.io.Serializable

/**
 * @Description:英雄战力
 */
@Keep
data class HeroCombatInfo(
    @b_2("uid") var uid: String?,
    @b_2("name") var name: String?,
    @b_2("alias") var alias: String?,
    @b_2("platform") var platform: String?,
    @b_2("photo") var photo: String?,
    @b_2("area") var area: String?,//全国排名
    @b_2("areaPower") var areaPower: String?,//全国战力
    @b_2("city") var city: String?,
    @b_2("cityPower") var cityPower: String?,
    @b_2("province") var province: String?,
    @b_2("provincePower") var provincePower: String?,
    @b_2("guobiao") var guobiao: String?,
    @b_2("stamp") var stamp: Long,
    @b_2("updatetime") var updatetime: String?
) : Serializable
