/*
 * Decides whether the app-store rating entry is shown by combining the remote hasInAppStore flag,
 * the device brand, the channel and the global version limit in AppGlobals.
 * hasInStoreWithLocalOpen sends OPPO and Vivo devices through the extra local switch check and all
 * other devices to hasRealInStore.
 */
package com.quatevel.qualitymonster.mvvm.response

import util.ViewUtils

import androidx.annotation.Keep

import com.quatevel.qualitymonster.base.AppGlobals

import deviceinfo.AppUtils

import java.io.Serializable

@Keep
data class AppConfigInfo(
    // 商店审核阶段控制
    var hasInAppStore: String?
) : Serializable {

    /**
     * 外显应用商店评分
     * 增加是否打开
     */
    private fun hasInStoreWithLocalOpenAndChanel(): Boolean {
        // Only the exact string YES passes; null or any other spelling hides the rating.
        val localOpenAnalysis = "YES" == hasInAppStore && ViewUtils.isLocalOpenEnabled()
        if (localOpenAnalysis) {
            // If no version-control info has been loaded, the result counts as allowed.
            val hasAuth = AppGlobals.appVersionControlInfo?.currentNotInVersionControl() ?: true
            return hasAuth
        }
        return false
    }

    /**
     * 本地开关与远程开关双重控制
     */
    fun hasInStoreWithLocalOpen() : Boolean {
        return if(AppUtils.isOppo() || AppUtils.isVivo()) hasInStoreWithLocalOpenAndChanel() else hasRealInStore()
    }

    /**
     * YES: 外显应用商店评分
     * NO：不外显应用商店评分
     */
    fun hasRealInStore(): Boolean {
        // Special channels show the rating whatever the remote flag says.
        if (AppUtils.isSpecialChannel()){
            return true
        }
        if ("YES" == hasInAppStore) {
            return AppGlobals.appVersionControlInfo?.currentNotInVersionControl() ?: true
        }
        return false
    }
}
