/*
 * Deletes the config file and then its backup, then shows the success toast through
 * restoreSuccessToastAction.
 */
package com.quatevel.qualitymonster.home.fragment

import util.ViewUtils
import java.io.File

internal suspend fun HomeFragment.restoreConfig() {
    // Each delete is wrapped separately, so an exception on the config file still lets the backup
    // delete run.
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
    restoreSuccessToastAction()
}
