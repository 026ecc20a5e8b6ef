package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Description 应用商店渠道值
 */
@Keep
data class AppStoreChannelKey(
    var appStorePackageName: String?, // 渠道商店
    var appStoreKey: String? // 渠道票据
) : Serializable {

}
