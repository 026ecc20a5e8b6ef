/*
 * After 200 ms this loads the account on the main thread. Success shows a VIP toast and finishes
 * the activity, while failure shows a retry toast and leaves the activity open.
 */
package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.mvvm.AccountLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CardNumAdCoroutine(activity: CardNumAdActivity) {
    delay(200)
    withContext(Dispatchers.Main) {
        AccountLoader.loadAccount { isSuccess ->
            if (isSuccess) {
                showCenterToast("恭喜你已经获取VIP资格，快去体验吧。")
                activity.finish()
            } else {
                showCenterToast("请再次重试。")
            }
        }
    }
}
