/*
 * Shows a reward ad for the user id and ad id taken from AdConfigProvider. On success it shows a
 * reward message built from the reported amount; on failure it shows a fixed centered toast.
 */
package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.appendText
import com.quatevel.qualitymonster.coin_center.fragment.showRewardMessage
import config.AdConfigProvider
import java.math.BigDecimal
import util.ViewUtils

class CardNumAdLoadAction(private val activity: CardNumAdActivity) : () -> Unit {
    override fun invoke() {
        val userId = AdConfigProvider.getUserId()
        val adId = AdConfigProvider.getAdId()
        // Dismiss and click are no-ops. The success value goes through BigDecimal, then
        // RewardTextBuilder (with 2 and the key userValue), then appendText adds a fixed suffix
        // before showRewardMessage displays it.
        ViewUtils.showRewardAd(
            activity, userId, adId,
            onAdDismiss = { },
            onAdClick = { },
            onAdFail = { showCenterToast("坚持登录解锁更多现金奖励") },
            onAdSuccess = {
                showRewardMessage(appendText(RewardTextBuilder.buildRewardText(2, BigDecimal(it), "userValue", "恭喜你已经获得"), "\u5143,\u70b9\u51fb\u4e0b\u4e00\u6b65,\u7ee7\u7eed\u63d0\u73b0"))
            })
    }
}

/** The name CardNumAdClickListener builds this action under (the reward ad's voice-ad fallback). */
typealias CardNumRewardAction = CardNumAdLoadAction
