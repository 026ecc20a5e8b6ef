package com.bribelia.module_business_base.entity

import androidx.annotation.Keep
import A0.b_2

@Keep
data class RoomCallingParams(
    @b_2("starTime") val starTime: String,
    @b_2("endTime") val endTime:String,
    @b_2("id") val id:String,
    @b_2("from") val from:String,
    @b_2("userId") val userId:String
)
