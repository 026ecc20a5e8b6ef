/*
 * Shows or hides the activity's adContainer depending on whether an ad view arrives, then launches
 * adVisibilityDelayCoroutine in both cases so navigation still happens.
 */
package com.quatevel.qualitymonster.splash

import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 根據廣告是否存在切換容器的顯示，之後延遲跳轉
 */
class AdViewVisibilityCallback(private val activity: SplashActivity) : (View?) -> Unit {
    override fun invoke(adView: View?) {
        if (adView != null) {
            activity.binding.adContainer.visibility = View.VISIBLE
            // The container becomes visible at once, but the ad view is swapped in 200 ms later.
            activity.binding.adContainer.postDelayed({
                activity.binding.adContainer.removeAllViews()
                activity.binding.adContainer.addView(adView)
            }, 200) // 延遲0.2秒顯示
        } else {
            activity.binding.adContainer.removeAllViews()
            activity.binding.adContainer.visibility = View.GONE
        }
        // Runs in both branches and does not wait for the 200 ms post.
        GlobalScope.launch {
            adVisibilityDelayCoroutine(activity)
        }
    }
}
