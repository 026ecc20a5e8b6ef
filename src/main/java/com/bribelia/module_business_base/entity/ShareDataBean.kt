/*
 * Gson-mapped share option that pairs a display name and an icon value with its ShareScene; the
 * var fields can be changed after creation.
 */
package com.bribelia.module_business_base.entity

import androidx.annotation.Keep
import app.share.ShareScene
import com.google.gson.annotations.SerializedName

@Keep
data class ShareDataBean(
    @SerializedName("shareName") var shareName: String,
    @SerializedName("shareIcon") var shareIcon: Int,
    @SerializedName("shareType") var shareType: ShareScene
)
