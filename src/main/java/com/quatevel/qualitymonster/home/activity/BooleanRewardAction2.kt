package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.net.Uri
import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.base.toast.ToastUtil
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import java.math.BigDecimal

/**
 * Like BooleanRewardAction, but a true value also opens the download link right after the reward
 * text is shown.
 */
class BooleanRewardAction2(private val activity: DeviceRatioChangeActivity): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value){
            PlayerSupport.showRewardText(
                PlayerSupport.concatText(
                    RewardTextBuilder.buildRewardText(2, BigDecimal(0.2), "userValue", "恭喜你已经获得"),
                    "元,点击下一步,继续提现"
                )
            )
            activity?.let {
                // A failed open is only logged. A false value shows just the toast and opens
                // nothing.
                try {
                    val uri = Uri.parse("https://www.download.example/app_box/outer_app/shizuku.apk")
                    it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }else{
            ToastUtil.showCenterToast("坚持登录解锁更多现金奖励")
        }
    }
}
