/*
 * Opens the reward dialog for a row's view, with its title and message taken from
 * config.AdConfigProvider; the withdraw and return buttons do nothing. Continue shows an
 * encouragement toast and forwards the view to adapter.onSightBeadButtonClick. Dismissal shows a
 * toast built from the amount the dialog passes back, wrapped in fixed text.
 */
package com.quatevel.qualitymonster.home.adapter

import com.quatevel.qualitymonster.base.RewardTextBuilder
import android.view.View
import util.ViewUtils
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import java.math.BigDecimal

class ShowRewardAdAction(
    private val adapter: HeroAdapter,
    private val view: View
) : () -> Unit {

    override fun invoke() {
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
    }
}
