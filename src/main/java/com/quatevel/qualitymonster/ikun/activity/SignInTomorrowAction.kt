/*
 * Shows a centered toast asking the user to sign in again tomorrow.
 */
package com.quatevel.qualitymonster.ikun.activity

import com.quatevel.qualitymonster.base.toast.showCenterToast

object SignInTomorrowAction : () -> Unit {
    override fun invoke() {
        showCenterToast("明天继续签到哦")
    }
}
