package com.belnevio.module_func_sightbead.sightbead.activity

import androidx.annotation.Keep

import com.belnevio.module_func_sightbead.sightbead.adapter.SightBeadInfo
import com.therouter.f_2

@Keep
object SightBeadSettingActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"
    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.2.2."

    /**
     * Only acts on a SightBeadSettingActivity. Each entry of f_2.a is tried in turn, and a null
     * result or an exception leaves currentSelectBead unchanged.
     */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is SightBeadSettingActivity) {
            f_2.a.forEach { serialized ->
                try {
                    val item = q2.c(5, false)
                    item.b_4 = "com.belnevio.module_func_sightbead.sightbead.adapter.SightBeadInfo"
                    item.c_3 = "currentSelectBead"
                    (serialized.a("com.belnevio.module_func_sightbead.sightbead.adapter.SightBeadInfo", obj, item) as SightBeadInfo?)?.let {
                        // A later non-null result overwrites an earlier one.
                        obj.currentSelectBead = it
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
