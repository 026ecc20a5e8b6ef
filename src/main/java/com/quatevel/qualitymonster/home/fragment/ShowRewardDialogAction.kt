/*
 * Starts a reward flow from the home fragment. If the app's red-package info reports the XLX voice
 * ad as open, the voice ad starts directly; otherwise TtAdHelper shows a reward ad, and
 * WithdrawDialogAction can lead on into the voice ad. The reward callbacks halve a value, store it
 * in AdConfigProvider, toast the stored amount and rebind the fragment's money display. The
 * callbacks are stateless objects or small classes that hold only the fragment.
 */
package com.quatevel.qualitymonster.home.fragment

import ads.VoiceAdUtil
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import config.AdConfigProvider
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import util.ViewUtils

class ShowRewardDialogAction(private val fragment: CoolHomeFragment) : () -> Unit {
    override fun invoke() {
        // The comparison with true sends both a null appRedPackageInfo and a false result to the
        // reward-ad branch.
        if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
            VoiceAdUtil.startXLXVoiceAd(
                fragment.requireActivity(),
                AdConfigProvider.dialogTitle(),
                AdConfigProvider.dialogContent(),
                NoOpAction, NoOpIntAction,
                LoginPromptToast,
                RewardCallback(fragment)
            )
        } else {
            // Which of these callbacks run, and when, is decided inside TtAdHelper.
            TtAdHelper.showRewardAd(
                SignInTomorrowToast,
                WithdrawDialogAction(fragment),
                fragment.requireActivity(),
                AdResultHandler(fragment)
            )
        }
    }
    object NoOpAction : () -> Unit { override fun invoke() {} }
    object NoOpIntAction : (Int) -> Unit { override fun invoke(p1: Int) {} }
    object LoginPromptToast : () -> Unit {
        override fun invoke() = showCenterToast("坚持登录解锁更多现金奖励")
    }
    class RewardCallback(private val fragment: CoolHomeFragment) : (String) -> Unit {
        override fun invoke(userValue: String) {
            // BigDecimal(String) throws NumberFormatException on non-numeric text. Halving is
            // always exact, so "0.3" is stored as 0.15.
            AdConfigProvider.setMoney(BigDecimal(userValue).divide(BigDecimal(2)))
            showCenterToast(
                "恭喜你已经获得${AdConfigProvider.getMoney()}元,点击下一步,继续提现"
            )
            // Called after setMoney, so the display reads the new amount.
            fragment.bindMoney()
            PlayerSupport.registerGsonAdapter(EventBus.getDefault())
        }
    }
    object SignInTomorrowToast : () -> Unit {
        override fun invoke() = showCenterToast("明天继续签到哦")
    }
    /**
     * Starts the same voice ad as the outer branch, using nested copies of the outer no-op, toast
     * and reward callbacks.
     */
    class WithdrawDialogAction(private val fragment: CoolHomeFragment) : () -> Unit {
        override fun invoke() {
            VoiceAdUtil.startXLXVoiceAd(
                fragment.requireActivity(),
                AdConfigProvider.dialogTitle(),
                AdConfigProvider.dialogContent(),
                NoOpAction, NoOpIntAction,
                LoginPromptToast,
                RewardCallback(fragment)
            )
        }
        object NoOpAction : () -> Unit { override fun invoke() {} }
        object NoOpIntAction : (Int) -> Unit { override fun invoke(p1: Int) {} }
        object LoginPromptToast : () -> Unit {
            override fun invoke() = showCenterToast("坚持登录解锁更多现金奖励")
        }
        class RewardCallback(private val fragment: CoolHomeFragment) : (String) -> Unit {
            override fun invoke(userValue: String) {
                AdConfigProvider.setMoney(BigDecimal(userValue).divide(BigDecimal(2)))
                showCenterToast(
                    "恭喜你已经获得${AdConfigProvider.getMoney()}元,点击下一步,继续提现"
                )
                fragment.bindMoney()
                PlayerSupport.registerGsonAdapter(EventBus.getDefault())
            }
        }
    }
    class AdResultHandler(private val fragment: CoolHomeFragment) : (Boolean) -> Unit {
        override fun invoke(show: Boolean) {
            if (show) {
                // Stores half of a fixed 0.2 before bindMoney and the toast, so both read the new
                // amount.
                AdConfigProvider.setMoney(BigDecimal(0.2).divide(BigDecimal(2)))
                fragment.bindMoney()
                showCenterToast("恭喜你已经获得${AdConfigProvider.getMoney()}元,点击下一步,继续提现")
            } else {
                // When the ad is not shown, the stored money is left unchanged.
                showCenterToast("坚持登录解锁更多现金奖励")
            }
        }
    }
}
