package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import util.ViewUtils
import com.quatevel.qualitymonster.base.toast.ToastUtil
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import config.AdConfigProvider
import java.math.BigDecimal

class CardNumAdAction(private val activity: CardNumAdActivity):()->Unit{
    override fun invoke() {
        // The first two callbacks do nothing. The third only shows a toast, and the fourth
        // receives the reward amount as a string.
        ViewUtils.showRewardAd(
            activity,
            AdConfigProvider.getPrimaryAdId(),
            AdConfigProvider.getSecondaryAdId(),
            {

            },
            {

            },
            {
                ToastUtil.showCenterToast("坚持登录解锁更多现金奖励")
            },
            {
                PlayerSupport.showRewardText(
                    PlayerSupport.concatText(
                        RewardTextBuilder.buildRewardText(2, BigDecimal(it), "userValue", "恭喜你已经获得"),
                        "元,点击下一步,继续提现"
                    )
                )
            }
        )
    }
}
