/*
 * Starts the fluency apply only when activate is true, and picks the path by API level.
 */
package com.quatevel.qualitymonster.home.fragment

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun HomeFragment.launchFluency(activate: Boolean) {
    if (activate) {
        // On API 29 and above the work goes through androidManagerPermission; older devices apply
        // the config directly in a GlobalScope coroutine on Dispatchers.Default.
        if (Build.VERSION.SDK_INT >= 29) {
            androidManagerPermission()
        } else {
            GlobalScope.launch(Dispatchers.Default) {
                applyFluencyConfig()
            }
        }
    }
}
