/*
 * Switches to Dispatchers.Main to show the toast, because restoreConfig calls this from a
 * Dispatchers.Default coroutine.
 */
package com.quatevel.qualitymonster.home.fragment

import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun restoreSuccessToastAction() {
    withContext(Dispatchers.Main) {
        showCenterToast("还原成功,请重启")
    }
}
