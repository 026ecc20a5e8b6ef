package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.toast.ToastUtil

/**
 * Shared no-argument callback that only shows a centered sign-in toast.
 */
object SignInToastAction: () -> Unit {
    override fun invoke() {
        ToastUtil.showCenterToast("明天继续签到哦")
    }
}
