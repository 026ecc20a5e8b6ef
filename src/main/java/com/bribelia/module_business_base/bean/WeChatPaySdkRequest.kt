/*
 * Gson-mapped holder for WeChat Pay SDK payment request fields. @SerializedName maps Kotlin names
 * to lowercase keys, unannotated fields keep their own names, and @Keep stops shrinking.
 */
package com.bribelia.module_business_base.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class WeChatPaySdkRequest(
    @SerializedName("appid")
    var appId: String? = null,

    var timestamp: Long? = null,
    var noncestr: String? = null,
    @SerializedName("prepayid")
    var prepayId: String? = null,
    var sign: String? = null,
    @SerializedName("partnerid")
    var partnerId: String? = null,
    @SerializedName("package")
    var weChatPackage: String? = null,
)
