/*
 * Serializable response wrapper holding two code/message pairs, code/message and ec/em, plus data
 * and a timestamp. success() tests code, customCodeSuccess tests ec, and responseMsg prefers
 * message.
 */
package com.bribelia.module_net.mvvm.response

import android.text.TextUtils

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class CommonResponse<T> : Serializable {

    var code: Int = 0
    private var message: String = ""

    private var timestamp: Long = 0L
    var data: T? = null

    var ec: Int = -1
    var em: String = ""

    fun setMessage(message: String) {
        this.message = message
    }

    fun success(): Boolean = this.code == 0

    fun customCodeSuccess(customCode: Int): Boolean = this.ec == customCode

    fun responseCode(): Int = code

    fun responseMsg(): String {
        // Falls back to em when message is null or empty, so a reply that fills only em still
        // yields text.
        return if (TextUtils.isEmpty(message)) em else message
    }

    fun responseTimestamp(): Long = timestamp

    fun responseData(): T? = data

    fun dragonOrgSuccess(): Boolean = code == 200


}
