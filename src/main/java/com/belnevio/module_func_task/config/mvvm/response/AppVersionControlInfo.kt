/*
 * Decides whether the running build falls outside the server's version limit.
 */
package com.belnevio.module_func_task.config.mvvm.response

import common.AppState

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class AppVersionControlInfo(

    var versionCodeLimit: Int?,
):Serializable {

    fun currentNotInVersionControl(): Boolean {
        // A null limit or the "official" channel gives true. Otherwise, with a limit of 130,
        // version 120 gives true and 130 gives false.
        return versionCodeLimit == null || ("official" == AppState.getChannel() || (AppState.getVersionCode().toInt() < (versionCodeLimit ?: 0)))
    }

}
