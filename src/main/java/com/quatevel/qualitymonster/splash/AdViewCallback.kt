/*
 * Handles the ad result: a null view starts a GlobalScope coroutine that goes home after 800 ms,
 * and a present view replaces adContainer's children.
 */
package com.quatevel.qualitymonster.splash

import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 广告视图回调：无视图时延迟跳转主页，否则显示该视图
 */
class AdViewCallback(private val activity: SplashActivity) : (View?) -> Unit {
    override fun invoke(adView: View?) {
        if (adView == null) {
            GlobalScope.launch {
                AdDelayCoroutine(activity).run()
            }
            return
        }
        // Skipped once the activity is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.binding.adContainer.removeAllViews()
            activity.binding.adContainer.addView(adView)
        }
    }
}
