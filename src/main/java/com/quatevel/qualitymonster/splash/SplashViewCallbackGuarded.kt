/*
 * Handles the splash view result. A null view sends the user home after 800 ms. A non-null view
 * replaces the container's contents at once, but only while the activity is neither finishing nor
 * destroyed.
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
 * 带有保护机制，避免在 Activity 被销毁后继续操作 UI
 */
class SplashViewCallbackGuarded(private val activity: SplashActivity): (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view == null) {
            // 没有开屏视图时，800ms后进入主页
            GlobalScope.launch {
                delay(800)
                withContext(Dispatchers.Main) {
                    SplashActivity.goHome(activity = activity)
                }
            }
            // Returning here keeps the null case away from the container code below.
            return
        }

        // 验证 Activity 是否还在运行，避免在 Activity 被销毁后继续操作 UI
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.binding.splashContainer.removeAllViews()
            activity.binding.splashContainer.addView(view)
        }
    }
}
