/*
 * Deletes the config file and then its backup, then shows the retry success toast.
 */
package com.quatevel.qualitymonster.home.fragment

import util.ViewUtils
import java.io.File

internal suspend fun HomeFragment.restoreConfigRetry() {
    // Each delete has its own try, so an exception on the first file does not skip the second.
    try {
        File(ViewUtils.configPath(activity)).delete()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        File(ViewUtils.backupPath(activity)).delete()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    restoreSuccessToastRetry()
}
