/*
 * Holds a link with its name and category, all nullable strings.
 */
package com.quatevel.qualitymonster.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FriendWebInfo(var category:String?,var link:String?,var name:String?):Serializable
