package com.bribelia.module_business_base.bean

import json.JsonKey
import androidx.annotation.Keep

/**
 * JsonKey maps these fields to lowercase wire keys; unannotated fields keep their property names.
 */
@Keep
data class WeChatPaySdkRequest(
    @JsonKey("appid")
    var appId: String? = null,

    var timestamp: Long? = null,
    var noncestr: String? = null,
    @JsonKey("prepayid")
    var prepayId: String? = null,
    var sign: String? = null,
    @JsonKey("partnerid")
    var partnerId: String? = null,
    @JsonKey("package")
    var weChatPackage: String? = null,
)
