/*
 * Shows the activity's promptDialog for the given account half a second after invocation, on the
 * main thread. This happens only when accountValue is non-empty and not "-1".
 */
package com.quatevel.qualitymonster.home.activity

import android.text.TextUtils
import com.quatevel.qualitymonster.home.dialog.AccountRewardDialog
import com.quatevel.qualitymonster.mvvm.response.AccountInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowJoinQqGroupDialogAction(private val activity: HomeActivity) : (AccountInfo?) -> Unit {
    override fun invoke(info: AccountInfo?) {
        // Null info, or an empty or "-1" accountValue, returns without launching anything.
        info ?: return
        if (TextUtils.isEmpty(info.accountValue) || info.accountValue == "-1") {
            return
        }

        // GlobalScope is not bound to the activity's lifecycle, so the finishing/destroyed check
        // below is what keeps the dialog off a dead window.
        GlobalScope.launch {
            delay(500L)
            withContext(Dispatchers.Main) {
                if (activity.isFinishing || activity.isDestroyed) return@withContext
                val dialog = activity.promptDialog
                // accountInfo is set before show(), so the dialog has the account when it appears.
                dialog.accountInfo = info
                if (!TextUtils.isEmpty(info.accountValue) && info.accountValue != "-1") {
                    dialog.show()
                }
            }
        }
    }
}
