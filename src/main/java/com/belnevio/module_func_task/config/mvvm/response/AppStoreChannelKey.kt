/*
 * Serializable pair of an app store package name and its key.
 */
package com.belnevio.module_func_task.config.mvvm.response

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class AppStoreChannelKey(
    var appStorePackageName: String?,
    var appStoreKey: String?
) : Serializable
