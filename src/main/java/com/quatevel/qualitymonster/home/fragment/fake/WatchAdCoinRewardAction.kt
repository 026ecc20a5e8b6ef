/*
 * Toasts a reward amount cut to two decimals, using the same body as CoinRewardAction, for the
 * TtAdHelper path.
 */
package com.quatevel.qualitymonster.home.fragment.fake

import com.quatevel.qualitymonster.base.toast.showCenterToast
import java.math.BigDecimal
import java.math.RoundingMode

object WatchAdCoinRewardAction : (String) -> Unit {
    override fun invoke(coinValue: String) {
        // DOWN truncates: "0.999" shows as "0.99", and "3" shows as "3.00".
        val userValue = BigDecimal(coinValue).setScale(2, RoundingMode.DOWN).toString()
        showCenterToast("恭喜你已经获得${userValue}元,点击下一步,继续提现")
    }
}
