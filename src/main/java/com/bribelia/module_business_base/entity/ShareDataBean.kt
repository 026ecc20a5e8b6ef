package com.bribelia.module_business_base.entity

import androidx.annotation.Keep
import A0.b_2
import share.ShareType

@Keep
data class ShareDataBean(
    @b_2("shareName") var shareName: String,
    @b_2("shareIcon") var shareIcon: Int,
    @b_2("shareType") var shareType: ShareType
)
