/*
 * Starts a single APK download for the red-package card link, only when the store-with-local-open
 * config is on, the link is non-empty and that APK is not installed.
 */
package com.quatevel.qualitymonster.home.fragment

import util.ViewUtils
import app.download.ApkInstallHelper
import app.download.HttpDownloader
import com.quatevel.qualitymonster.base.AppGlobals

suspend fun CoolHomeFragment.preDownloadCoroutine() {
    if (AppGlobals.config.hasInStoreWithLocalOpen() && AppGlobals.appRedPackageInfo?.oppoCardLinkUrl().isNullOrEmpty().not()) {
        val localApkDir = ApkInstallHelper.savePath
        val appRedPackageInfo = AppGlobals.appRedPackageInfo?.oppoCardLinkUrl().orEmpty()
        val filename = ViewUtils.urlToFileName(appRedPackageInfo)
        // The installed check and the download use the same link-derived file name, so the check
        // looks for the file this download writes.
        if (ApkInstallHelper.isInstalled(filename).not()) {
            //下载apk
            if (this@preDownloadCoroutine.hasDownloadApk) {
                return
            }
            val downloadUrl = AppGlobals.appRedPackageInfo?.oppoCardLinkUrl()

            HttpDownloader.download(
                downloadUrl,
                localApkDir,
                ViewUtils.urlToFileName(downloadUrl.orEmpty()),
                null
            )

            // The flag is set only after download() returns.
            this@preDownloadCoroutine.hasDownloadApk = true
        }
    }
}
