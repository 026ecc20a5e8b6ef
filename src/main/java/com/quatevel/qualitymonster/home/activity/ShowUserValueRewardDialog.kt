/*
 * Singleton with the same pipeline as ShowUserValueRewardAction: it parses userValue, builds the
 * reward text, appends a fixed suffix and shows it.
 */
package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.coin_center.fragment.appendText
import com.quatevel.qualitymonster.coin_center.fragment.showRewardMessage
import java.math.BigDecimal

object ShowUserValueRewardDialog : (String) -> Unit {
    override fun invoke(userValue: String): Unit {
        // An empty or non-numeric userValue makes BigDecimal throw NumberFormatException.
        showRewardMessage(appendText(RewardTextBuilder.buildRewardText(2, BigDecimal(userValue), "userValue", "恭喜你已经获得"), "元,点击下一步,继续提现"))
    }
}
