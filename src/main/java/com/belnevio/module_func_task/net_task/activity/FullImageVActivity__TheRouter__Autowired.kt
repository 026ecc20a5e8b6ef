/*
 * Copies the "picUrlString" value into FullImageVActivity.picUrl by asking each parser registered
 * in f_2.a. Any other object passed in is ignored.
 */
package com.belnevio.module_func_task.net_task.activity

import androidx.annotation.Keep
import com.therouter.f_2
import q2.AutowiredItem

@Keep
object FullImageVActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.2.2."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is FullImageVActivity) {
            val inject = obj
            // Each parser is tried in turn, so a later non-null result overwrites an earlier one,
            // and the last parser that returns a value wins.
            for (it in f_2.a) {
                try {
                    var value: java.lang.String? = it.parse<java.lang.String>(
                        "kotlin.String",
                        inject as Any,
                        AutowiredItem(5, false).apply {
                            type = "kotlin.String"
                            key = "picUrlString"
                        }
                    )
                    // A null result leaves picUrl as it was.
                    if(value != null) {
                        inject.picUrl = value as String
                    }
                } catch (e: Exception) {
                    // a failing parser leaves the field unchanged
                }
            }
        }
    }
}
