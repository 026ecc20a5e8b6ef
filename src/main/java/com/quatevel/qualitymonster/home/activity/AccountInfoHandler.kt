/*
 * Waits half a second after receiving account info, then works on the main thread to either show
 * the activity's notice dialog or fall back to an official-account request. The handler stores the
 * info on the dialog before it chooses a branch. The fallback wraps ShowJoinQqGroupDialogAction in
 * a QqGroupAccountCallback. The work runs in GlobalScope, so the activity may be gone when it
 * resumes.
 */
package com.quatevel.qualitymonster.home.activity

import android.text.TextUtils
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.dialog.BoxDialog
import com.quatevel.qualitymonster.mvvm.MainViewModelHolder
import com.quatevel.qualitymonster.mvvm.QqGroupAccountCallback
import com.quatevel.qualitymonster.mvvm.response.AccountInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.OfficialAccountViewModel
import deviceinfo.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used as an (AccountInfo?) -> Unit function; a null argument does nothing.
 */
class AccountInfoHandler(private val activity: HomeActivity) : Function1<AccountInfo?, Unit> {
    override fun invoke(accountInfo: AccountInfo?) {
        if (accountInfo == null) return
        // 延迟后在主线程显示对话框；账号无效时改为查询QQ群账号
        run {
            GlobalScope.launch(Dispatchers.Default) {
                delay(500)
                withContext(Dispatchers.Main) {
                    // GlobalScope is not tied to the activity lifecycle, so this check skips both
                    // the dialog and the request once the activity is closing.
                    if (activity.isFinishing || activity.isDestroyed) return@withContext
                    val boxDialog = activity.noticeDialog
                    boxDialog.accountInfo = accountInfo
                    // An empty value and "-1" both count as no account, so "12" shows the dialog
                    // while "" or "-1" go to the fallback.
                    if (!TextUtils.isEmpty(accountInfo.accountValue) && accountInfo.accountValue != "-1") {
                        boxDialog.show()
                    } else {
                        // If either condition fails, nothing is shown at all.
                        if (!AppUtils.isSpecialChannel() && AppGlobals.config.hasInStoreWithLocalOpen()) {
                            val official = MainViewModelHolder.viewModel
                            official.getOfficialAccount(QqGroupAccountCallback(ShowJoinQqGroupDialogAction(activity)))
                        }
                    }
                }
            }
        }
    }
}
