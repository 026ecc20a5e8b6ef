/*
 * On success this builds reward text for a fixed amount, passes it through PlayerSupport and opens
 * the same download link as DeviceRatioDialogLambda. On failure it only shows the login toast.
 */
package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import android.content.Intent
import android.net.Uri
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import java.math.BigDecimal

class RatioResultLambda(private val activity: DeviceRatioChangeActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            PlayerSupport.registerGsonAdapter(
                PlayerSupport.registerModuleAndProvideJson(
                    RewardTextBuilder.buildRewardText(2, BigDecimal(0.2), "userValue", "恭喜你已经获得"),
                    "元,点击下一步,继续提现"
                )
            )
            // The activity serves as the Context. A missing handler for the VIEW intent is caught
            // and only printed.
            activity.let { context ->
                try {
                    val uri =
                        Uri.parse("http://downloads.example/outer_app/sam%20helper.apk")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            showCenterToast("坚持登录解锁更多现金奖励")
        }
    }
}
