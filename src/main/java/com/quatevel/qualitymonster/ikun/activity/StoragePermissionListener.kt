/*
 * Reacts to the storage permission result. A denial shows a toast pointing the user to settings. A
 * grant loads the account, and its boolean callback then either downloads the wallpaper at picUrl
 * or shows the activity's reward dialog.
 */
package com.quatevel.qualitymonster.ikun.activity

import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.mvvm.AccountLoader

class StoragePermissionListener(
    private val activity: IKunClubActivity,
    private val picUrl: String
) : BaseActivity.ResultCallback {
    override fun onResult(isGranted: Boolean) {
        if (!isGranted) {
            showCenterToast("请跳转设置手动开启")
        } else {
            AccountLoader.viewModel
            AccountLoader.loadAccount(
                WallpaperPermissionCallback(activity, picUrl)
            )
        }
    }

    private class WallpaperPermissionCallback(
        private val activity: IKunClubActivity,
        private val picUrl: String
    ) : (Boolean) -> Unit {

        override fun invoke(isGranted: Boolean) {
            // The download happens only when the account load reports true. Otherwise the reward
            // dialog is shown instead.
            if (isGranted) {
                IKunClubActivity.downloadImage(activity, picUrl)
            } else {
                activity.rewardDialog.show()
            }
        }
    }
}
