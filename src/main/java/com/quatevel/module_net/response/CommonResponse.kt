/*
 * Serializable response wrapper with an optional payload and two separate status schemes, each
 * checked by its own method.
 */
package com.quatevel.module_net.response

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class CommonResponse<T> : Serializable{
    var data: T? = null
    var ec: Int = 0
    var errorCode: Int = 0
    var errorMsg: String = ""
    var em: String = ""


    fun wanAndroidIsOK(): Boolean {
        return errorCode == 0
    }

    fun isOk(): Boolean {
        return ec == 200
    }

}
