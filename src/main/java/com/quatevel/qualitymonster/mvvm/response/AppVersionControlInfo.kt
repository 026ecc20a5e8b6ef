/*
 * Checks whether the running build is below a server-set version-code limit. With no limit, or on
 * the official channel, the check always passes.
 */
package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep

import deviceinfo.AppUtils

import java.io.Serializable

/**
 * 软件版本控制信息
 */
@Keep
data class AppVersionControlInfo(
    var versionCodeLimit: Int?
) : Serializable {

    /**
     * 当前是否不在版本限制内
     */
    fun currentNotInVersionControl():Boolean {
        if (versionCodeLimit == null) {
            return true
        }
        val channel = AppUtils.getChannel()

        // 官网渠道不限制
        if ("official" == channel) {
            return true
        }
        val versionCode = AppUtils.getVersionCode().toInt()
        // With a limit of 120, version code 119 passes and 120 fails.
        return versionCode < (versionCodeLimit ?: 0)
    }

}
