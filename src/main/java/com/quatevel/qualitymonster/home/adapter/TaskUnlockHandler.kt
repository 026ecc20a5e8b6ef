/*
 * Decides what happens after a sign-in check for a row's view. Signed-in users go straight to
 * adapter.onSightBeadButtonClick. Otherwise, a special channel ends the flow the same way
 * TaskCompleteAction does. Other channels show a hint toast, then show either the reward dialog,
 * when the voice-ad flag is on, or a TtAdHelper reward ad whose result decides whether the click
 * is forwarded.
 */
package com.quatevel.qualitymonster.home.adapter

import org.greenrobot.eventbus.EventBus
import com.quatevel.qualitymonster.base.RewardTextBuilder
import android.view.View
import util.ViewUtils
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import com.quatevel.qualitymonster.home.activity.HomeActivity
import deviceinfo.AppUtils
import event.CloseEvent
import java.math.BigDecimal

class TaskUnlockHandler(
    private val adapter: HeroAdapter,
    private val view: View
) : (Boolean) -> Unit {

    override fun invoke(isSignedIn: Boolean) {
        // A signed-in user skips every ad and toast.
        if (isSignedIn) {
            adapter.onSightBeadButtonClick(view)
        } else {
            // On the special channel no ad is offered; the toast, the CloseEvent and the finish of
            // any activity other than HomeActivity mirror TaskCompleteAction.
            if (AppUtils.isSpecialChannel()) {
                "完成任务，即可解锁全部功能。".showCenterToast()
                EventBus.getDefault().post(CloseEvent())
                (adapter.activity as? HomeActivity)?.run {} ?: adapter.activity?.finish()
            } else {
                // The safe call skips the whole ad branch, including the hint toast, when the
                // adapter's activity is null.
                adapter.activity?.apply {
                    "点击广告即可查看。".showCenterToast()
                    // A null appRedPackageInfo makes this comparison false, so the TtAdHelper
                    // branch runs.
                    if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                        // This is the same dialog as ShowRewardAdAction: continue forwards the
                        // click, and dismissal toasts the returned amount.
                        ViewUtils.showRewardDialog(
                            adapter.activity, config.AdConfigProvider.getDialogTitle(),
                            config.AdConfigProvider.getDialogMessage(),
                            onWithdrawClick = {}, onReturnClick = {},
                            onContinueClick = {
                                "坚持登录解锁更多现金奖励".showCenterToast()
                                adapter.onSightBeadButtonClick(view)
                            }, onDismisscallback = { amount ->
                                PlayerSupport.showToast(
                                    PlayerSupport.appendText(
                                        RewardTextBuilder.buildRewardText(2, BigDecimal(amount), "userValue", "恭喜你已经获得"),
                                        "元,点击下一步,继续提现"
                                    )
                                )
                            })
                    } else {
                        // The first lambda only shows a toast and the second opens the same reward
                        // dialog; the trailing lambda receives whether the ad was completed.
                        TtAdHelper.showRewardAd(
                            {
                                "明天继续签到哦".showCenterToast()
                            },
                            {
                                // As in the other dialog paths, the click is forwarded only
                                // through the continue button.
                                ViewUtils.showRewardDialog(
                                    adapter.activity, config.AdConfigProvider.getDialogTitle(),
                                    config.AdConfigProvider.getDialogMessage(),
                                    onWithdrawClick = {}, onReturnClick = {},
                                    onContinueClick = {
                                        "坚持登录解锁更多现金奖励".showCenterToast()
                                        adapter.onSightBeadButtonClick(view)
                                    }, onDismisscallback = { amount ->
                                        PlayerSupport.showToast(
                                            PlayerSupport.appendText(
                                                RewardTextBuilder.buildRewardText(2, BigDecimal(amount), "userValue", "恭喜你已经获得"),
                                                "元,点击下一步,继续提现"
                                            )
                                        )
                                    })
                            },
                            adapter.activity
                        ) { b ->
                            if (b) {
                                // Only a completed ad (b true) shows the reward amount
                                // and lets the original click through. Otherwise the click is
                                // dropped.
                                RewardTextBuilder.buildRewardText(2, BigDecimal(0.2), "userValue", "恭喜你已经获得")
                                    .append(config.AdConfigProvider.getEarnedMoney())
                                    .append("元,点击下一步,继续提现").toString().showCenterToast()
                                adapter.onSightBeadButtonClick(view)
                            } else {
                                "坚持登录解锁更多现金奖励".showCenterToast()
                            }
                        }
                    }
                }
            }
        }
    }

}
