/*
 * Gson model of a room call's start and end times, ids and source; @Keep keeps the field names
 * Gson reads by reflection.
 */
package com.bribelia.module_business_base.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomCallingParams(
    @SerializedName("starTime") val starTime: String,
    @SerializedName("endTime") val endTime:String,
    @SerializedName("id") val id:String,
    @SerializedName("from") val from:String,
    @SerializedName("userId") val userId:String
)
