/*
 * Holds the Alipay SDK parameter string passed on by CommonPrePayResponse.transformSdkRequest.
 */
package com.bribelia.module_business_base.bean

import androidx.annotation.Keep

@Keep
data class AliPaySdkRequest(
    var aliSdkParams: String? = null
)
