/*
 * Copies launch arguments into TransferStationActivity's public fields, which its onCreate reads
 * right after calling TheRouter.inject. For each parser TheRouter supplies, it asks for a value
 * under each field's key and Kotlin type name. It assigns the value only when it is non-null, so a
 * missing argument leaves the field at its default; for example, openGalleryCount stays 0.
 */
package com.quatevel.qualitymonster.application.local_intent

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object TransferStationActivity__TheRouter__Autowired {

    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any other object is left untouched.
        if (obj is TransferStationActivity) {
            // Every parser is tried in turn, so when several return a value for the same key, the
            // value from the last parser wins.
            for (parser in TheRouter.getParserList()) {
                try {
                    // The type name and key given in AutowiredItem must match the field's declared
                    // type and name, here fromPhotoPicker as Boolean.
                    val value = parser.parse<Any?>("kotlin.Boolean", obj, AutowiredItem(5, false).apply {
                        type = "kotlin.Boolean"
                        key = "fromPhotoPicker"
                    }) as Boolean?
                    if (value != null) {
                        obj.fromPhotoPicker = value
                    }
                } catch (t: Exception) {
                    // 单个字段注入失败时忽略，继续注入其余字段
                }

                try {
                    val value = parser.parse<Any?>("kotlin.Int", obj, AutowiredItem(5, false).apply {
                        type = "kotlin.Int"
                        key = "openGalleryCount"
                    }) as Int?
                    if (value != null) {
                        obj.openGalleryCount = value
                    }
                } catch (t: Exception) {
                }

                try {
                    parser.parse<Any?>("kotlin.String", obj, AutowiredItem(5, false).apply {
                        type = "kotlin.String"
                        key = "addressChoiceJson"
                    }) as String?
                } catch (t: Exception) {
                }

                try {
                    val value = parser.parse<Any?>("kotlin.String", obj, AutowiredItem(5, false).apply {
                        type = "kotlin.String"
                        key = "stationTypeValue"
                    }) as String?
                    if (value != null) {
                        obj.stationTypeValue = value
                    }
                } catch (t: Exception) {
                }

                try {
                    val value = parser.parse<Any?>("kotlin.String", obj, AutowiredItem(5, false).apply {
                        type = "kotlin.String"
                        key = "targetPicUrl"
                    }) as String?
                    if (value != null) {
                        obj.targetPicUrl = value
                    }
                } catch (t: Exception) {
                }

                try {
                    // The cast checks only that the value is a List, since element types are
                    // erased at runtime. A value that is not a list throws ClassCastException,
                    // which the catch swallows.
                    val value = parser.parse<Any?>("kotlin.collections.List<kotlin.String>", obj, AutowiredItem(5, false).apply {
                        type = "kotlin.collections.List<kotlin.String>"
                        key = "uriLocalPathList"
                    }) as List<String>?
                    if (value != null) {
                        obj.uriLocalPathList = value
                    }
                } catch (t: Exception) {
                }
            }
        }
    }

}
