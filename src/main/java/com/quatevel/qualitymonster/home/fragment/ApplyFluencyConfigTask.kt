/*
 * Passes quality/Flunt120.ini and the activity's config path to ViewUtils.applyConfigFile, with
 * FluencyResultCallback receiving the outcome.
 */
package com.quatevel.qualitymonster.home.fragment

import util.ViewUtils

internal suspend fun HomeFragment.applyFluencyConfig() {
    val fragmentActivity = activity
    ViewUtils.applyConfigFile(
        fragmentActivity,
        "quality/Flunt120.ini",
        ViewUtils.configPath(fragmentActivity),
        FluencyResultCallback,
        false
    )
}
