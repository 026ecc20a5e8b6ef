/*
 * Opens the reward dialog from ViewUtils with the withdraw records and avocado price taken from
 * AdConfigProvider, plus four callbacks. Two of the callbacks ignore their input. One grants a
 * download of the current wallpaper, and one turns an amount string into a reward message.
 */
package com.quatevel.qualitymonster.ikun.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import config.AdConfigProvider
import util.ViewUtils
import java.math.BigDecimal

class ShowWithdrawDialogAction(private val activity: IKunClubActivity) : () -> Unit {
    override fun invoke() {
        val withdrawRecordsProvider = AdConfigProvider.withdrawRecords()
        val avocadoPriceProvider = AdConfigProvider.avocadoPrice()

        ViewUtils.showRewardDialog(
            activity,
            withdrawRecordsProvider,
            avocadoPriceProvider,
            NoOpAction,
            NoOpIntConsumer,
            WallpaperDownloadGrantAction(activity),
            WithdrawAmountHandler
        )
    }

    /**
     * These fill dialog callback slots with actions that do nothing.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpIntConsumer : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    private class WallpaperDownloadGrantAction(
        private val activity: IKunClubActivity
    ) : () -> Unit {
        override fun invoke() {
            showCenterToast("恭喜你获得下载当前壁纸的资格")
            // currentPicUrl is read when the callback fires, not when the dialog is built.
            IKunClubActivity.downloadImage(activity, activity.currentPicUrl)
        }
    }

    private object WithdrawAmountHandler : (String) -> Unit {
        override fun invoke(value: String) {
            PlayerSupport.showRewardMessage(
                PlayerSupport.buildRewardMessage(
                    RewardTextBuilder.buildRewardText(2, BigDecimal(value), "userValue", "恭喜你已经获得"),
                    "元,点击下一步,继续提现"
                )
            )
        }
    }
}
