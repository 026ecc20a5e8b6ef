/*
 * Hosts V2TaskFragment. When config reports hasRealInStore, it also requests a full-screen video
 * ad two seconds after the view is built. A non-null view from the ad callback is placed in
 * adContainer. A null result, or the last lambda, clears and hides the container instead.
 * onDestroy cancels any pending ad job before the activity tears down.
 */
package com.quatevel.qualitymonster.v2_task.activity

import android.view.View
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.v2_task.fragment.V2TaskFragment
import app.binding.ActivityV2TaskBinding
import event.V2TaskDestroyEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class V2TaskActivity : BaseActivity() {
    private val fragment: V2TaskFragment by lazy { V2TaskFragment() }
    private val binding by lazy { ActivityV2TaskBinding.inflate(layoutInflater) }
    private var adJob: Job? = null

    override fun initData() {

    }

    override fun initView() {
        if(AppGlobals.config.hasRealInStore()){
            // The job is kept so onDestroy can cancel it. Cancelling during the 2000 ms delay
            // means the ad is never requested.
            adJob = GlobalScope.launch {
                delay(2000L)
                // This launch is a child of adJob, so cancelling adJob cancels it too.
                launch {
                    showCenterToast("开发不易~看个广告支持下吧😘")
                    TtAdHelper.loadFullScreenVideoAd({

                    }, this@V2TaskActivity, false, {
                        if (it != null) {
                            binding.adContainer.visibility = View.VISIBLE
                            binding.adContainer.visibility = View.VISIBLE
                            // After a 200 ms delay the container is emptied before the new view is
                            // added, so it holds at most one ad view.
                            binding.adContainer.postDelayed({
                                binding.adContainer.removeAllViews()
                                // 将模板广告的View添加到容器中
                                binding.adContainer.addView(it)
                            }, 200L)
                        } else {
                            binding.adContainer.removeAllViews()
                            binding.adContainer.visibility = View.GONE
                        }
                    },{ binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE},null,true)

                }
            }
        }

        // The fragment is shown whether or not an ad is scheduled.
        showFragment(fragment)

    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun onDestroy() {
        adJob?.cancel()
        super.onDestroy()
        // A V2TaskDestroyEvent is posted on the EventBus after super.onDestroy().
        EventBus.getDefault().post(V2TaskDestroyEvent())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
