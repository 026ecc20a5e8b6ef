/*
 * Ends a task flow: shows a toast saying that finishing the task unlocks everything, posts
 * CloseEvent on the default EventBus, and finishes the adapter's activity unless it is
 * HomeActivity.
 */
package com.quatevel.qualitymonster.home.adapter

import org.greenrobot.eventbus.EventBus
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.activity.HomeActivity
import event.CloseEvent

class TaskCompleteAction(private val adapter: HeroAdapter) : () -> Unit {

    override fun invoke() {
        "完成任务，即可解锁全部功能。".showCenterToast()
        EventBus.getDefault().post(CloseEvent())
        if (adapter.activity !is HomeActivity) {
            adapter.activity.finish()
        }
    }
}
