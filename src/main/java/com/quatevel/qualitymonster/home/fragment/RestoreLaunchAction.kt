/*
 * Starts a restore only when activate is true. On API 29 and above it shows a toast and deletes no
 * files. Below that, restoreConfig runs on Dispatchers.Default.
 */
package com.quatevel.qualitymonster.home.fragment

import android.os.Build
import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun HomeFragment.launchRestore(activate: Boolean) {
    if (activate) {
        if (Build.VERSION.SDK_INT >= 29) {
            showCenterToast("还原成功,请重启~如果失败从设置中自行还原")
        } else {
            GlobalScope.launch(Dispatchers.Default) {
                restoreConfig()
            }
        }
    }
}
