/*
 * Holds one record with a uid, name, alias, platform and photo, plus area, city and province
 * values that are each paired with a power string. All fields are mutable nullable strings except
 * stamp, which is a Long. Each field is mapped to a JSON key through JsonField. @Keep stops
 * shrinking from stripping or renaming the class, and Serializable lets a record be put into an
 * Intent or Bundle.
 */
package com.belnevio.module_func_sightbead.hero.mvvm

import androidx.annotation.Keep
import json.JsonField
import java.io.Serializable

@Keep
data class HeroCombatInfo(
    @field:JsonField("uid")
    var uid: String?,
    @field:JsonField("name")
    var name: String?,
    @field:JsonField("alias")
    var alias: String?,
    @field:JsonField("platform")
    var platform: String?,
    @field:JsonField("photo")
    var photo: String?,
    @field:JsonField("area")
    var area: String?,
    @field:JsonField("areaPower")
    var areaPower: String?,
    @field:JsonField("city")
    var city: String?,
    @field:JsonField("cityPower")
    var cityPower: String?,
    @field:JsonField("province")
    var province: String?,
    @field:JsonField("provincePower")
    var provincePower: String?,
    @field:JsonField("guobiao")
    var guobiao: String?,
    @field:JsonField("stamp")
    var stamp: Long,
    @field:JsonField("updatetime")
    var updatetime: String?
) : Serializable
