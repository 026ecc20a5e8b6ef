/*
 * Carries red-package and card-purchase links from the server, where preDownloadAppUrl doubles as
 * a JSON blob of extra flags. Each accessor parses that field into ExtParamInfo again on every
 * call, so the parsed values are never cached.
 */
package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep

import com.google.gson.Gson

import java.io.Serializable

@Keep
data class AppRedPackageInfo(
    var redPackageQrCodePicUrl: String?,
    var redPackageGotoName: String?,
    var redPackageCode: String?,
    var preDownloadAppUrl : String?, // 扩展参数 JSON，解析失败时按链接处理
    var cardPurchaseLink: String?,
    var halfCardPurchaseLink: String // 半价口令获得连接
) : Serializable {

    // url转换为实体对象
    private fun parseParam2JsonInfo() : ExtParamInfo? {
        var jsonInfo : ExtParamInfo? = null
        try {
            // For a null input Gson returns null, so every accessor then returns null.
            jsonInfo = Gson().fromJson(preDownloadAppUrl, ExtParamInfo::class.java)
        } catch (e: Exception) {
            // Text that is not valid JSON is wrapped with false as the first argument, so the link
            // accessor still has a value.
            jsonInfo = ExtParamInfo(false, preDownloadAppUrl)
        }
        return jsonInfo
    }

    /**
     * 是否显示蘑菇按钮
     */
    fun mushroomFlagOpen() : Boolean? {
        val showUrlInfo = parseParam2JsonInfo()
        return showUrlInfo?.showMushroomButtonHzgw
    }

    /**
     * OPPO 卡牌链接
     */
    fun oppoCardLinkUrl() : String? {
        val showUrlInfo = parseParam2JsonInfo()
        return showUrlInfo?.preDownloadAppUrl
    }

    /**
     * 是否开启 xlx 语音广告
     */
    fun xlxVoiceAdOpen() : Boolean?{
        val showUrlInfo = parseParam2JsonInfo()
        return showUrlInfo?.useXlxVoiceAd
    }

}
