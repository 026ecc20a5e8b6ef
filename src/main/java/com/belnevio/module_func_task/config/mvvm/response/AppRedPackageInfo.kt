/*
 * Serializable config for the red-package and card purchase links; preDownloadAppUrl can also
 * carry JSON extras.
 */
package com.belnevio.module_func_task.config.mvvm.response

import androidx.annotation.Keep

import com.google.gson.Gson

import java.io.Serializable

@Keep
data class AppRedPackageInfo(
    var redPackageQrCodePicUrl: String?,
    var redPackageGotoName:String?,
    var redPackageCode:String?,
    var preDownloadAppUrl: String?,
    var cardPurchaseLink: String?,
    var halfCardPurchaseLink: String,

    ): Serializable{


    /**
     * Reparses on every call. If Gson throws, the result falls back to an ExtParamInfo built from
     * false and the raw string. Gson returns null for null input, so each accessor then yields
     * null.
     */
    private fun parseParam2JsonInfo(): ExtParamInfo? {
        var extParamInfo:ExtParamInfo?
        try {
            extParamInfo = Gson().fromJson(preDownloadAppUrl, ExtParamInfo::class.java)
        }catch (e:Exception){
            extParamInfo = ExtParamInfo(false, preDownloadAppUrl)
        }

        return extParamInfo
    }

    fun oppoCardLinkUrl():String?{
        return parseParam2JsonInfo()?.preDownloadAppUrl
    }

    fun mushroomFlagOpen():Boolean?{
        return parseParam2JsonInfo()?.showMushroomButtonHzgs
    }

    fun xlxVoiceAdOpen():Boolean?{
        return parseParam2JsonInfo()?.useXlxVoiceAd
    }



}
