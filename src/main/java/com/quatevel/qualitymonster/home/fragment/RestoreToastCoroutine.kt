/*
 * Shows a centered toast saying the restore succeeded and a restart is needed.
 */
package com.quatevel.qualitymonster.home.fragment

import com.quatevel.qualitymonster.base.toast.showCenterToast

suspend fun restoreToastCoroutine() {
    showCenterToast("还原成功,请重启")
}
