package com.quatevel.qualitymonster.application.local_intent

import androidx.annotation.Keep
import com.therouter.f_2
import support.FieldSpec

/**
 * Copies route parameters into TransferStationActivity's fields.
 */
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
            // Every parser is queried in turn, so a later parser's non-null value overwrites an
            // earlier one.
            for (parser in f_2.a) {
                try {
                    val value = parser.autowiredValue("kotlin.Boolean", obj, FieldSpec(5, false).apply {
                        typeName = "kotlin.Boolean"
                        fieldName = "fromPhotoPicker"
                    }) as Boolean?
                    if (value != null) {
                        obj.fromPhotoPicker = value
                    }
                } catch (t: Exception) {
                    // 单个字段注入失败时忽略，继续注入其余字段
                }

                try {
                    val value = parser.autowiredValue("kotlin.Int", obj, FieldSpec(5, false).apply {
                        typeName = "kotlin.Int"
                        fieldName = "openGalleryCount"
                    }) as Int?
                    if (value != null) {
                        obj.openGalleryCount = value
                    }
                } catch (t: Exception) {
                }

                try {
                    parser.autowiredValue("kotlin.String", obj, FieldSpec(5, false).apply {
                        typeName = "kotlin.String"
                        fieldName = "addressChoiceJson"
                    }) as String?
                } catch (t: Exception) {
                }

                try {
                    val value = parser.autowiredValue("kotlin.String", obj, FieldSpec(5, false).apply {
                        typeName = "kotlin.String"
                        fieldName = "stationTypeValue"
                    }) as String?
                    if (value != null) {
                        obj.stationTypeValue = value
                    }
                } catch (t: Exception) {
                }

                try {
                    val value = parser.autowiredValue("kotlin.String", obj, FieldSpec(5, false).apply {
                        typeName = "kotlin.String"
                        fieldName = "targetPicUrl"
                    }) as String?
                    if (value != null) {
                        obj.targetPicUrl = value
                    }
                } catch (t: Exception) {
                }

                try {
                    // The cast is unchecked because of erasure, so element types are not verified
                    // here.
                    val value = parser.autowiredValue("kotlin.collections.List<kotlin.String>", obj, FieldSpec(5, false).apply {
                        typeName = "kotlin.collections.List<kotlin.String>"
                        fieldName = "uriLocalPathList"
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
