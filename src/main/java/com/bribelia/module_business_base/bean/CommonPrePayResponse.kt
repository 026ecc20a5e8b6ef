/*
 * Models the pre-order response that Gson parses and converts it into a ThirdPayRequestBean,
 * copying the WeChat fields and the Alipay string one to one and keeping the order id.
 */
package com.bribelia.module_business_base.bean

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * description  公共的预下单返回结果
 */
@Keep
data class CommonPrePayResponse(
    @SerializedName("order_id") var orderId: String?,
    /**
     * 微信支付参数
     */
    @SerializedName("wxParams") var params: Params?,
    /**
     * 支付宝支付参数
     */
    @SerializedName("aliParams") var aliPayParams: String?,
) {
    /**
     * 转换为 ThirdPayRequestBean
     */
    fun transformSdkRequest(): ThirdPayRequestBean {
        // With params null every WeChat field is null, but a WeChatPaySdkRequest is still built;
        // its arguments are positional and follow that constructor's order, not Params' order.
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
     * Maps the JSON key package onto packageX; timestamp is read as a number, not a string.
     */
    @Keep
    data class Params(
        @SerializedName("appid") var appid: String?,
        @SerializedName("noncestr") var noncestr: String?,
        @SerializedName("package") var packageX: String?,
        @SerializedName("partnerid") var partnerid: String?,
        @SerializedName("prepayid") var prepayid: String?,
        @SerializedName("sign") var sign: String?,
        @SerializedName("timestamp") var timestamp: Long?
    )
}
