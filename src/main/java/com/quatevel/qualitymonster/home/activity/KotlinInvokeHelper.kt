/*
 * Stateless callback that shows one fixed centered toast on each invocation.
 */
package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.toast.showCenterToast

object KotlinInvokeHelper : () -> Unit {
    override fun invoke() {
        showCenterToast("坚持登录解锁更多现金奖励")
    }
}
