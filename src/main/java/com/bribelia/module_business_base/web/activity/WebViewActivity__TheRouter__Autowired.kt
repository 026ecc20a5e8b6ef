/*
 * Copies router parameters into a WebViewActivity's fields. autowiredInject ignores any other
 * object, then asks every ParamResolver in f_2.a for each key in turn: useWebTitle, fromPageRoute,
 * pageTitle and webUrl. A non-null result overwrites the field, so a later resolver wins over an
 * earlier one, while a null result leaves the field's current value.
 */
package com.bribelia.module_business_base.web.activity

import androidx.annotation.Keep
import com.therouter.f_2
import router.RouterQuery
import v2.ParamResolver

@Keep
object WebViewActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"
    @JvmStatic
    val TAG = "Created by example_user, and KSP Version is $THEROUTER_APT_VERSION."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj !is WebViewActivity) return
        val router = obj
        for (parser in f_2.a) {
            @Suppress("USELESS_CAST")
            parser as ParamResolver

            // Each key has its own try block, so an exception for one key skips only that key and
            // the loop goes on.
            try {
                val query = RouterQuery(5, false)
                query.first = "kotlin.Boolean"
                query.second = "useWebTitle"
                // The as Boolean? cast means a resolver returning another type throws
                // ClassCastException, which the catch below absorbs.
                val value = parser.resolve("kotlin.Boolean", router, query) as Boolean?
                if (value != null) {
                    router.useWebTitle = value
                }
            } catch (e: Exception) {
                f_2.a
            }

            try {
                val query = RouterQuery(5, false)
                query.first = "kotlin.String"
                query.second = "fromPageRoute"
                parser.resolve("kotlin.String", router, query) as String?
            } catch (e: Exception) {
                f_2.a
            }

            try {
                val query = RouterQuery(5, false)
                query.first = "kotlin.String"
                query.second = "pageTitle"
                val value = parser.resolve("kotlin.String", router, query) as String?
                if (value != null) {
                    router.pageTitle = value
                }
            } catch (e: Exception) {
                f_2.a
            }

            try {
                val query = RouterQuery(5, false)
                query.first = "kotlin.String"
                query.second = "webUrl"
                val value = parser.resolve("kotlin.String", router, query) as String?
                if (value != null) {
                    router.webUrl = value
                }
            } catch (e: Exception) {
                f_2.a
            }

        }
    }
}
