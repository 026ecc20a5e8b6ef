/*
 * Bundles both payment SDK requests with the order id, which Gson reads and writes under the key
 * order_id.
 */
package com.bribelia.module_business_base.bean

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ThirdPayRequestBean(
    var weChatPaySdkRequest: WeChatPaySdkRequest? = null,
    var aliPaySdkRequest: AliPaySdkRequest? = null,
    @SerializedName("order_id") var orderId: String? = null
)
