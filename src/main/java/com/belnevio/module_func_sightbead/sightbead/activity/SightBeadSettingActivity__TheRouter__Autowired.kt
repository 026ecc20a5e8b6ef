package com.belnevio.module_func_sightbead.sightbead.activity

import androidx.annotation.Keep

import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object SightBeadSettingActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"
    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.2.2."

    /**
     * Only acts on a SightBeadSettingActivity. Each registered parser is tried in turn, and a null
     * result or an exception leaves currentSelectBead unchanged. The extra is the one every
     * caller puts the chosen bead under, "bundle_key_slight_bead".
     */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is SightBeadSettingActivity) {
            TheRouter.getParserList().forEach { parser ->
                try {
                    val item = AutowiredItem(5, false)
                    item.type = "com.quatevel.qualitymonster.mvvm.response.SightBeadInfo"
                    item.key = "bundle_key_slight_bead"
                    (parser.parse<Any?>("com.quatevel.qualitymonster.mvvm.response.SightBeadInfo", obj, item) as SightBeadInfo?)?.let {
                        // A later non-null result overwrites an earlier one.
                        obj.currentSelectBead = it
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
