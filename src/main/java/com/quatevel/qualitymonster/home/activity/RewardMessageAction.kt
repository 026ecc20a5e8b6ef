package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import java.math.BigDecimal

object RewardMessageAction :(String)->Unit{
    /**
     * value must be a decimal string. BigDecimal throws NumberFormatException on empty or
     * non-numeric input.
     */
    override fun invoke(value: String) {
        PlayerSupport.showRewardText(
            PlayerSupport.concatText(
                RewardTextBuilder.buildRewardText(2, BigDecimal(value), "userValue", "恭喜你已经获得"),
                "元,点击下一步,继续提现"
            )
        )
    }
}
