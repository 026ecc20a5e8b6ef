/*
 * Shows the withdraw center screen. It inflates a layout that must hold two FrameLayouts and shows
 * WithdrawCenterFragment. When the config check passes, it also starts a delayed coroutine that
 * shows a toast and loads a full-screen video ad into the ad container. The coroutine's Job is
 * stored so onDestroy can cancel it, and onDestroy then posts a V2TaskDestroyEvent on the default
 * EventBus.
 */
package com.quatevel.qualitymonster.coin_center.activity

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.WithdrawCenterFragment
import databinding.ActivityWithdrawCenterBinding
import event.V2TaskDestroyEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WithdrawCenterActivity : BaseActivity() {
    private var adJob: Job? = null
    private val withdrawFragment by lazy {
        WithdrawCenterFragment()
    }

    /**
     * Built on first access, which is createContentView. Each required child is looked up in turn,
     * and id always holds the one being checked. If the first lookup fails, the exception names
     * the first ID; if the second fails, it names the second.
     */
    val viewBinding: ActivityWithdrawCenterBinding by lazy {
        //加载布局并检查必需的子View
        val view = layoutInflater.inflate(2131427380, null, false)
        var id = 2131230868
        if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
            id = 2131230966
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (adContainer != null) {
                // Only the second view goes into the binding as adContainer; the first is checked
                // for presence but not kept.
                return@lazy ActivityWithdrawCenterBinding(view as ConstraintLayout, adContainer)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createContentView(): View {
        return viewBinding.root
    }

    override fun initView() {
        if(AppGlobals.config.hasRealInStore()){
            // GlobalScope is not tied to the activity, so the Job is kept in adJob for onDestroy
            // to cancel.
            adJob = GlobalScope.launch {
                delay(2000L)
                //开发不易~看个广告支持下吧
                launch {
                    showCenterToast("开发不易~看个广告支持下吧😘")
                    // With a non-null view, the container is shown and, 200 ms later, cleared and
                    // given that view; with null, or from the last callback, it is cleared and
                    // hidden.
                    TtAdHelper.instance.loadFullScreenVideoAd({},this@WithdrawCenterActivity, false, {
                        if(it != null){
                            //展示
                            viewBinding.adContainer.visibility = View.VISIBLE
                            viewBinding.adContainer.visibility = View.VISIBLE
                            // Clearing before addView leaves at most one ad view in the container.
                            viewBinding.adContainer.postDelayed({
                                viewBinding.adContainer.removeAllViews()
                                viewBinding.adContainer.addView(it)
                            }, 200L)
                        }else{
                            viewBinding.adContainer.removeAllViews()
                            viewBinding.adContainer.visibility = View.GONE
                        }
                    }, {
                        viewBinding.adContainer.run {
                            removeAllViews()
                            visibility = View.GONE
                        }
                    }, null, true)
                }
            }
        }
        // The fragment is shown at once, whether or not the ad flow was started.
        showFragment(withdrawFragment)
    }

    override fun initData() {}

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops an ad that is still waiting out its 2000 ms
        // delay, for example when the screen closes right away.
        adJob?.cancel()
        super.onDestroy()
        // The event is posted after super.onDestroy, so subscribers receive it once the activity
        // has already been torn down.
        EventBus.getDefault().post(V2TaskDestroyEvent())
    }
}
