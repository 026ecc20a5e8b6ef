/*
 * Each invoke launches its own GlobalScope coroutine that navigates home on the main thread after
 * 800 ms.
 */
package com.quatevel.qualitymonster.splash

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * initData 中第十个回调：启动延迟跳转主页的协程
 */
class InitDataTenLauncher(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch {
            InitDataTenDelayCoroutine(activity).run()
        }
    }
}
