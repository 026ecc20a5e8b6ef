/*
 * Carries one account's type, value and package name as nullable, serializable strings.
 */
package com.quatevel.qualitymonster.home_page.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AccountInfo(
    var accountType:    String?,
    var accountValue:   String?,
    var appPackageName: String?
): Serializable
