/*
 * Holds a nullable account type, account value and app package name as one serializable record.
 */
package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class AccountInfo(
    var accountType: String?,
    var accountValue: String?,
    var appPackageName: String?
) : Serializable{
}
