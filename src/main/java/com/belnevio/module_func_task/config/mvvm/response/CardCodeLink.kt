/*
 * Serializable record pairing a task owner with its code or link.
 */
package com.belnevio.module_func_task.config.mvvm.response

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CardCodeLink (

    /**
     * 任务归属
     */
    var taskOwner: String?,

    /**
     * 编码或链接
     */
    var cardLink: String?,
) : Serializable
