/*
 * Handles the splash view result. A non-null view makes the container visible and is placed in it
 * 200 ms later, while a null view empties and hides the container. In both cases a background
 * coroutine waits the activity's splashDelay and then calls goHome on the main thread.
 */
package com.quatevel.qualitymonster.splash

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 开屏页面回调
 */
class SplashViewCallback(private val activity: SplashActivity): (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view != null) {
            activity.binding.splashContainer.visibility = View.VISIBLE
            // 延迟 200ms 再放入开屏视图
            activity.binding.splashContainer.postDelayed({ showSplashView(activity, view) }, 200L)
        } else {
            activity.binding.splashContainer.removeAllViews()
            activity.binding.splashContainer.visibility = View.GONE
        }

        // 跳转主页
        GlobalScope.launch {
            // The wait runs in both branches, so the home screen is reached whether or not a view
            // arrived.
            delay(activity.splashDelay)
            withContext(Dispatchers.Main) {
                SplashActivity.goHome(activity)
            }
        }
    }

    companion object {

        /**
         * 显示开屏广告
         */
        fun showSplashView(activity: SplashActivity, view : View) {
            // Clearing first leaves this view as the container's only child.
            activity.binding.splashContainer.removeAllViews()
            activity.binding.splashContainer.addView(view)
        }
    }
}
