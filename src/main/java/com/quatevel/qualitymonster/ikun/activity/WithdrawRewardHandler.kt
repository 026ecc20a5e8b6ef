/*
 * Builds a reward message from a decimal amount string with RewardTextBuilder and PlayerSupport,
 * then shows it. This is the same logic as WithdrawAmountHandler in ShowWithdrawDialogAction.
 */
package com.quatevel.qualitymonster.ikun.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import java.math.BigDecimal

object WithdrawRewardHandler : (String) -> Unit {
    override fun invoke(value: String) {
        PlayerSupport.showRewardMessage(
            PlayerSupport.buildRewardMessage(
                RewardTextBuilder.buildRewardText(2, BigDecimal(value), "userValue", "恭喜你已经获得"),
                "元,点击下一步,继续提现"
            )
        )
    }
}
