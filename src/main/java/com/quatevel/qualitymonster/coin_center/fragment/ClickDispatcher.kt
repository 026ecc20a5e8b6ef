/*
 * Routes a dialog button click to one of two handlers, chosen by an integer kind fixed at
 * construction. Kind 0 passes the click to WithdrawCenterFragment, and any other kind treats the
 * target as a DeviceRatioChangeActivity and starts a rewarded ad for it. The target is cast on
 * every click, so a target of the wrong type for its kind fails with ClassCastException when the
 * button is pressed, not when the listener is built.
 */
package com.quatevel.qualitymonster.coin_center.fragment

import android.content.DialogInterface
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.home.activity.BooleanRewardAction2
import com.quatevel.qualitymonster.home.activity.CardNumPurchaseAction
import com.quatevel.qualitymonster.home.activity.DeviceRatioChangeActivity
import com.quatevel.qualitymonster.home.activity.IntNoOpAction
import com.quatevel.qualitymonster.home.activity.NoOpAction
import com.quatevel.qualitymonster.home.activity.PersistToastAndOpenApkAction
import com.quatevel.qualitymonster.home.activity.RewardMessageAction
import com.quatevel.qualitymonster.home.activity.SignInToastAndOpenApkAction
import config.AdConfigProvider
import ads.VoiceAdUtil

class ClickDispatcher(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> WithdrawCenterFragment.onWithdrawDialogClick(this.target as WithdrawCenterFragment, dialog, which)
            else -> {
                val target = this.target as DeviceRatioChangeActivity
                // The flag is set before either ad path starts, so both the voice ad and the
                // TtAdHelper reward ad run with the activity already marked as showing an ad.
                target.isAdIsShow = true
                val appRedPackageInfo = AppGlobals.appRedPackageInfo
                // When the red-package info is null or its voice-ad switch is not on, control
                // falls through to the TtAdHelper reward ad with its own set of callbacks.
                if (appRedPackageInfo?.xlxVoiceAdOpen() == true) VoiceAdUtil.startXLXVoiceAd(
                    target,
                    AdConfigProvider.getVoiceAdMediaId(),
                    AdConfigProvider.getVoiceAdSlotId(),
                    NoOpAction,
                    IntNoOpAction,
                    PersistToastAndOpenApkAction(
                        target
                    ),
                    RewardMessageAction
                )
                else TtAdHelper.showRewardAd(
                    SignInToastAndOpenApkAction(
                        target
                    ),
                    CardNumPurchaseAction(
                        target
                    ),
                    target,
                    BooleanRewardAction2(
                        target
                    )
                )
            }
        }
    }
}
