package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.base.toast.ToastUtil
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import java.math.BigDecimal

object BooleanRewardAction:(Boolean)->Unit {
    override fun invoke(value: Boolean) {
        if (value){
            // BigDecimal(0.2) keeps the double's binary value, 0.2000000000000000111..., not
            // exactly 0.2.
            PlayerSupport.showRewardText(
                PlayerSupport.concatText(
                    RewardTextBuilder.buildRewardText(2, BigDecimal(0.2), "userValue", "恭喜你已经获得"),
                    "元,点击下一步,继续提现"
                )
            )
        }else{
            ToastUtil.showCenterToast("坚持登录解锁更多现金奖励")
        }
    }
}
