/*
 * Chooses by flag: true shows a reward message for a fixed amount, and false shows a fixed
 * centered toast.
 */
package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.appendText
import com.quatevel.qualitymonster.coin_center.fragment.showRewardMessage
import java.math.BigDecimal

class ShowRewardOrToastAction : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            // BigDecimal(0.2) is built from a double, so it holds that double's exact binary
            // value, which differs slightly from the decimal 0.2.
            showRewardMessage(appendText(RewardTextBuilder.buildRewardText(2, BigDecimal(0.2), "userValue", "恭喜你已经获得"), "\u5143,\u70b9\u51fb\u4e0b\u4e00\u6b65,\u7ee7\u7eed\u63d0\u73b0"))
        } else {
            showCenterToast("坚持登录解锁更多现金奖励")
        }
    }
}
