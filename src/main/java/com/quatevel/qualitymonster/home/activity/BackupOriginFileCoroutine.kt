/*
 * Copies two user settings files once each into a backup folder under the config directory,
 * keeping the first copy taken. Any exception is printed and swallowed.
 */
package com.quatevel.qualitymonster.home.activity

import java.io.File
import util.ViewUtils

class BackupOriginFileCoroutine(private val activity: HomeActivity)  {

    fun backup() {
        // Each file has its own try block, so a failure on the first file does not skip the
        // second.
        try {
            // 备份 UserSettings.ini
            val originSettingsIni = File(ViewUtils.getUserSettingsIniPath(activity))
            val backupSettingsIni = File("${ViewUtils.getConfigDir(activity)}/backup/UserSettings.ini")
            // The check keeps an earlier backup from being replaced; Kotlin's copyTo throws if the
            // target exists, and it creates the missing backup folder itself.
            if (originSettingsIni.exists() && !backupSettingsIni.exists()) {
                originSettingsIni.copyTo(backupSettingsIni)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // 备份 UserCustom.ini
            val originCustomIni = File(ViewUtils.getUserCustomIniPath(activity))
            val backupCustomIni = File("${ViewUtils.getConfigDir(activity)}/backup/UserCustom.ini")
            if (originCustomIni.exists() && !backupCustomIni.exists()) {
                originCustomIni.copyTo(backupCustomIni)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
