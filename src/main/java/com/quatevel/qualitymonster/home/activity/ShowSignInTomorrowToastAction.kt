/*
 * Singleton no-argument action that shows a centered toast asking to sign in tomorrow.
 */
package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.toast.showCenterToast

object ShowSignInTomorrowToastAction : () -> Unit {
    override fun invoke(): Unit {
        showCenterToast("明天继续签到哦")
    }
}
