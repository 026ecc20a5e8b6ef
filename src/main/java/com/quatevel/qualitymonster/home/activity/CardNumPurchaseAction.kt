package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.net.Uri
import com.quatevel.qualitymonster.base.RewardTextBuilder
import util.ViewUtils
import com.quatevel.qualitymonster.base.toast.ToastUtil
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import config.AdConfigProvider
import java.math.BigDecimal

class  CardNumPurchaseAction(private val activity: DeviceRatioChangeActivity): ()->Unit {
    override fun invoke() {
        // Same callback layout as CardNumAdAction, but here the third callback also opens the
        // download link after its toast.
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
                activity?.let {
                    // A failed startActivity, such as no app for the view intent, is only logged
                    // and the toast remains.
                    try {
                        val uri = Uri.parse("https://www.download.example/app_box/outer_app/shizuku.apk")
                        it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            {
                PlayerSupport.showRewardText(
                    PlayerSupport.concatText(
                        RewardTextBuilder.buildRewardText(2, BigDecimal(it), "userValue", "恭喜你已经获得"),
                        "元,点击下一步,继续提现"
                    )
                )
            })
    }
}
