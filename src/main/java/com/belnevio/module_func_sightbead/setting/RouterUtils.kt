package com.belnevio.module_func_sightbead.setting

import com.therouter.TheRouter

/**
 * Route paths of the setting pages.
 */
object RoutePath {
    object Setting {
        const val PATH_CUSTOM_SETTING = "/setting/custom_setting"
    }
}

object RouterUtils {
    /** Opens the page routed under path; an unknown path opens nothing. */
    fun navigation(path: String) {
        TheRouter.build(path).navigation()
    }
}
