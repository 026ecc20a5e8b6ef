package com.bribelia.module_business_base.bean

import json.Json

import androidx.annotation.Keep

/**
 * description  公共的预下单返回结果
 */
@Keep
data class CommonPrePayResponse(
    @Json("order_id") var orderId: String?,
    /**
     * 微信支付参数
     */
    @Json("wxParams") var params: Params?,
    /**
     * 支付宝支付参数
     */
    @Json("aliParams") var aliPayParams: String?,
) {
    /**
     * 转换为 ThirdPayRequestBean
     */
    fun transformSdkRequest(): ThirdPayRequestBean {
        // If wxParams is null, every WeChat field is null. The arguments are positional, so their
        // order must match the WeChatPaySdkRequest constructor.
        return ThirdPayRequestBean(
            WeChatPaySdkRequest(
                params?.appid,
                params?.timestamp,
                params?.noncestr,
                params?.prepayid,
                params?.sign,
                params?.partnerid,
                params?.packageX
            ), AliPaySdkRequest(aliPayParams),orderId
        )
    }

    /**
     * packageX maps the JSON key "package", which is a Kotlin keyword.
     */
    @Keep
    data class Params(
        @Json("appid") var appid: String?,
        @Json("noncestr") var noncestr: String?,
        @Json("package") var packageX: String?,
        @Json("partnerid") var partnerid: String?,
        @Json("prepayid") var prepayid: String?,
        @Json("sign") var sign: String?,
        @Json("timestamp") var timestamp: Long?
    )
}
