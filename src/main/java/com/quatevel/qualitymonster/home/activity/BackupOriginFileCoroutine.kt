package com.quatevel.qualitymonster.home.activity

import java.io.File
import utils.ViewUtils

class BackupOriginFileCoroutine(private val activity: HomeActivity)  {

    fun backup() {
        try {
            // 备份 UserSettings.ini
            val originSettingsIni = File(ViewUtils.getUserSettingsIniPath(activity))
            val backupSettingsIni = File("${ViewUtils.getConfigDir(activity)}/backup/UserSettings.ini")
            if (originSettingsIni.exists() && !backupSettingsIni.exists()) {
                h8.a_2.f0(originSettingsIni, backupSettingsIni)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // 备份 UserCustom.ini
            val originCustomIni = File(ViewUtils.getUserCustomIniPath(activity))
            val backupCustomIni = File("${ViewUtils.getConfigDir(activity)}/backup/UserCustom.ini")
            if (originCustomIni.exists() && !backupCustomIni.exists()) {
                h8.a_2.f0(originCustomIni, backupCustomIni)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
