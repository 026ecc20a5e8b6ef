/*
 * Copies a red package response's data into AppGlobals.appRedPackageInfo without checking whether
 * the response succeeded.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.mvvm.response.AppRedPackageInfo

object AppConfigSaver  : (CommonResponse<AppRedPackageInfo?>) -> Unit{
    override fun invoke(it:CommonResponse<AppRedPackageInfo?>) {
        val config = AppGlobals.config
        // A null data field replaces any stored value with null.
        AppGlobals.appRedPackageInfo = it.data
    }
}
