/*
 * Reacts to a banner load result on the splash screen: a non-null view is put in the container 200
 * ms after the container is made visible, while null clears and hides the container. A coroutine
 * then calls goHome on the main thread after splashDelay.
 */
package com.quatevel.qualitymonster.splash

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BannerAdCallback(private val activity: SplashActivity) : (View?) -> Unit {
    override fun invoke(bannerView: View?) {
        if (bannerView != null) {
            activity.binding.bannerContainer.visibility = View.VISIBLE
            activity.binding.bannerContainer.postDelayed({
                showBanner(activity, bannerView)
            }, 200L)
        } else {
            activity.binding.bannerContainer.removeAllViews()
            activity.binding.bannerContainer.visibility = View.GONE
        }
        // Leave the splash screen after the configured delay, whether or not a banner was shown
        GlobalScope.launch {
            delay(activity.splashDelay)
            withContext(Dispatchers.Main) {
                SplashActivity.goHome(activity)
            }
        }
    }

    private fun showBanner(activity: SplashActivity, bannerView: View) {
        // Clearing first keeps the container to a single banner if a banner was already added.
        activity.binding.bannerContainer.removeAllViews()
        activity.binding.bannerContainer.addView(bannerView)
    }
}
