/*
 * Takes a money amount as a string and builds reward text from it. That text is passed through two
 * PlayerSupport calls.
 */
package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import java.math.BigDecimal

object CoinRewardConsumer : Function1<String, Unit> {
    override fun invoke(money: String) {
        PlayerSupport.registerGsonAdapter(
            PlayerSupport.registerModuleAndProvideJson(
                RewardTextBuilder.buildRewardText(2, BigDecimal(money), "userValue", "恭喜你已经获得"),
                "元,点击下一步,继续提现"
            )
        )
    }
}
