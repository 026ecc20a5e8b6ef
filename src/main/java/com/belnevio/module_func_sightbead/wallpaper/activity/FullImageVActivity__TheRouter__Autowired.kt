/*
 * Copies a picture url into a FullImageVActivity. Each entry of f_2.a is treated as an
 * AutowiredProcessor and asked for a kotlin.String named picUrlString. Every non-null answer
 * overwrites the field, so the last processor that returns a value wins.
 */
package com.belnevio.module_func_sightbead.wallpaper.activity

import androidx.annotation.Keep
import com.therouter.f_2
import params.InjectParams
import parser.AutowiredProcessor

@Keep
object FullImageVActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"
    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.2.2."

    @JvmStatic
    fun autowiredInject(obj: Any){
        // Objects of any other type pass through untouched.
        if(obj is FullImageVActivity){
            val serviceProviderList = f_2.a
            for (service in serviceProviderList) {
                val processor = service as AutowiredProcessor
                try {
                    val params = InjectParams(5, false)
                    params.type = "kotlin.String"
                    params.fieldName = "picUrlString"
                    val autowiredAnnotation = processor.inject("kotlin.String", obj, params) as String?
                    if (autowiredAnnotation != null) {
                        obj.picUrlString = autowiredAnnotation
                    }
                } catch (e: Exception) {
                    // a failed injection leaves the field unchanged
                }
            }
        }
    }
}
