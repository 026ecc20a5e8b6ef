/*
 * Receives an optional ad view: a null view launches adDelayCoroutine on GlobalScope, otherwise
 * the view replaces whatever the activity's adContainer currently holds.
 */
package com.quatevel.qualitymonster.splash

import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 無廣告時延遲跳轉，有廣告時顯示在容器中
 */
class AdViewCallback2(private val activity: SplashActivity) : (View?) -> Unit {
    override fun invoke(adView: View?) {
        if (adView == null) {
            GlobalScope.launch {
                adDelayCoroutine(activity)
            }
        } else {
            // Leaves the container untouched once the activity is finishing or destroyed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.binding.adContainer.removeAllViews()
                activity.binding.adContainer.addView(adView)
            }
        }
    }

}
