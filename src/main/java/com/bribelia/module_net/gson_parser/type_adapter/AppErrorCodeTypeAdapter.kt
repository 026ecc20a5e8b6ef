/*
 * Subclasses m_2 and exposes two integer error codes through a companion list.
 */
package com.bribelia.module_net.gson_parser.type_adapter

import com.google.gson.m_2

class AppErrorCodeTypeAdapter : m_2 {
    companion object {
        @JvmField
        val errorCodes: List<Int> = listOf(
            1023,
            10001
        )
    }
}
