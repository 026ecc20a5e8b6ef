/*
 * Handles a restore result by passing a message, the result and a follow-up block to the
 * fragment's realCheckLogic; the block acts only when the result is true. On Android Q and later
 * it only shows a restart toast. Below Q it first deletes the files at both ViewUtils cache paths
 * on a background coroutine, then shows the same toast on the main thread.
 */
package com.quatevel.qualitymonster.home.fragment

import android.os.Build
import com.quatevel.qualitymonster.base.toast.showCenterToast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewUtils

class RestoreResultHandler(private val fragment: CoolHomeFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.realCheckLogic("\uD83D\uDE1D还原成功", result) {
            if (result) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    showCenterToast("还原成功,请重启~如果失败从设置中自行还原")
                } else {
                    // delete the files at both paths off the main thread
                    GlobalScope.launch(Dispatchers.Default) {
                        // Each delete has its own try block, so a failure on the first path still
                        // lets the second path be tried; the Boolean returned by File.delete is
                        // ignored.
                        try {
                            val path = ViewUtils.getCacheFilePath(fragment.activity)
                            val file = File(path)
                            file.delete()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            val path = ViewUtils.getExternalCacheFilePath(fragment.activity)
                            val file = File(path)
                            file.delete()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Runs after both delete attempts, whether or not they succeeded, and
                        // switches to Main because the toast is shown from the UI thread.
                        withContext(Dispatchers.Main) {
                            showCenterToast("还原成功,请重启~如果失败从设置中自行还原")
                        }
                    }
                }
            }
        }
    }
}
