/*
 * A no-argument callback that shows the "明天继续签到哦" toast.
 */
package com.quatevel.qualitymonster.home.fragment.fake

import com.quatevel.qualitymonster.base.toast.showCenterToast

object SignInTomorrowAction : () -> Unit {
    override fun invoke() {
        showCenterToast("明天继续签到哦")
    }
}
