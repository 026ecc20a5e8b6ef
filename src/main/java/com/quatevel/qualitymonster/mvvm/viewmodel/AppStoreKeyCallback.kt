/*
 * Stores the data of an app-store channel-key response in AppGlobals.appStoreChannelKey, and as a
 * function object it can be passed wherever such a response callback is expected.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.mvvm.response.AppStoreChannelKey

object AppStoreKeyCallback : (CommonResponse<AppStoreChannelKey>) -> Unit {
    override fun invoke(value: CommonResponse<AppStoreChannelKey>) {
        // A response with null data overwrites any earlier key with null.
        AppGlobals.appStoreChannelKey = value.data
    }
}
