/*
 * Handles clicks on the card-ad screen. Type 0 closes the activity. Any other type counts down the
 * activity's maxCardIndex and shows an ad on each click until the count reaches zero. At zero it
 * triggers activation through the view model and launches CardNumAdCoroutine. The count lives on
 * the activity, so every listener built for the same activity shares it.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View
import config.AdConfigProvider
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.mvvm.AppStoreChannelManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.ViewUtils

/**
 * 卡片广告页点击：0 关闭，其余为看广告按钮。
 */
class CardNumAdClickListener(val activity: CardNumAdActivity, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.finish()
            }

            else -> {
                BaseActivity.pulseView(activity, v)
                // maxCardIndex is shown first and decremented after. Starting at 2, the first two
                // clicks show 2 and then 1, each with an ad. The third click sees 0 and takes this
                // activation branch, which shows no ad.
                if (activity.maxCardIndex <= 0) {
                    activity.binding.tvActivateTip.text = "恭喜获取免费激活资格"
                    activity.viewModel.activateTask(AppStoreChannelManager.getAppStoreKey())
                    GlobalScope.launch {
                        CardNumAdCoroutine(activity)
                    }
                } else {
                    activity.binding.tvActivateTip.text = "再看${activity.maxCardIndex--}次，可免费激活"
                    // The global voice-ad flag decides which ad runs, and a null appRedPackageInfo
                    // counts as off.
                    if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                        ViewUtils.showVoiceAd(
                            activity,
                            AdConfigProvider.getVoiceAdMediaId(),
                            AdConfigProvider.getVoiceAdUserId(),
                            {},
                            {},
                            {},
                            {}
                        )
                    } else {
                        TtAdHelper.showRewardAd(
                            {},
                            CardNumRewardAction(activity),
                            activity,
                            {}
                        )
                    }
                }
            }
        }
    }
}
