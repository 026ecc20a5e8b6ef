package com.quatevel.qualitymonster.ikun.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.base.toast.showCenterToast
import config.AdConfigProvider
import java.math.BigDecimal

class LoginResultHandler(private val activity: IKunClubActivity) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // The success text is the prefix with the amount (RewardTextBuilder), then the suffix; the
        // download follows the toast.
        if (isSuccess) {
            showCenterToast(
                RewardTextBuilder.buildRewardText(2, BigDecimal(0.2), "userValue", "恭喜你已经获得")
                    .append("元,点击下一步,继续提现")
                    .toString()
            )
            IKunClubActivity.downloadImage(activity, activity.currentPicUrl)
        } else {
            showCenterToast("坚持登录解锁更多现金奖励")
        }
    }
}
