/*
 * Makes the same ViewUtils.applyConfigFile call as applyFluencyConfig, but the outcome goes to
 * FluencyPermissionResultCallback, which shows the same toasts.
 */
package com.quatevel.qualitymonster.home.fragment

import util.ViewUtils

internal suspend fun HomeFragment.applyFluencyPermission() {
    val fragmentActivity = activity
    ViewUtils.applyConfigFile(
        fragmentActivity,
        "quality/Flunt120.ini",
        ViewUtils.configPath(fragmentActivity),
        FluencyPermissionResultCallback,
        false
    )
}
