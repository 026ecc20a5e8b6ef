/*
 * A screen whose layout is inflated once, checked for a fixed set of required child views, and
 * exposed through the lazy viewBinding that rootView and initEvent both read, so whichever runs
 * first does the inflation. initEvent requests an ad before wiring the about, game and save
 * clicks. The save click shows a loading state, then hides it and toasts after a 300 ms pause.
 */
package com.quatevel.qualitymonster.home.fragment.fake

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.FakeBoxCustomBinding
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fake页功能配置盒子
 */
class FakeBoxCustomFragment : BaseFragment(){

    /**
     * Null parent with attachToRoot false returns the inflated view detached.
     */
    private val viewBinding by lazy {
        val view = layoutInflater.inflate(2131427417, null, false)

        // 查找必需的子视图，缺失时抛出异常
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Only four children go into the binding; the rest are looked up so that a missing one
        // fails at once, naming its resource.
        val adContainer = findRequired<FrameLayout>(2131230966)
        val ivAbout = findRequired<AppCompatImageView>(2131231046)
        val ivGame = findRequired<AppCompatImageView>(2131231160)
        findRequired<RadioGroup>(2131231354)
        findRequired<RadioGroup>(2131231355)
        findRequired<RadioGroup>(2131231356)
        findRequired<RadioGroup>(2131231357)
        findRequired<AppCompatTextView>(2131231554)
        findRequired<AppCompatTextView>(2131231614)
        findRequired<AppCompatTextView>(2131231615)
        findRequired<AppCompatTextView>(2131231616)
        findRequired<AppCompatTextView>(2131231618)
        findRequired<AppCompatTextView>(2131231619)
        val tvSave = findRequired<AppCompatTextView>(2131231684)
        findRequired<View>(2131231761)
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        FakeBoxCustomBinding(view as ConstraintLayout, adContainer, ivAbout, ivGame, tvSave)
    }

    /**
     * Static wrapper lets callers trigger the private game handler on a given fragment instance.
     */
    companion object {
        /** ClickRouterListener route 19. */
        @JvmStatic
        fun onGameClicked(fragment: FakeBoxCustomFragment, view: View) = fragment.onGameClicked(view)
    }
    override fun rootView(): View = viewBinding.root

    /**
     * No view model backs this screen.
     */
    override fun getChildData(): BaseViewModel<out NetMvvmBase>? = null

    override fun initArgs(bundle: Bundle?) {}

    override fun initEvent() {
        // TT广告
        bindTTad()
        viewBinding.ivAbout.setOnClickListener { onAboutClicked(it) }
        viewBinding.ivGame.setOnClickListener { onGameClicked(it) }
        viewBinding.tvSave.setOnClickListener { onVchatClicked(it) }
    }

    private fun bindTTad() {
        // 非正式商店，不绑定广告
        if (!AppGlobals.config.hasRealInStore()) {
            // Returning here leaves the ad container untouched.
            return
        }

        // With no attached activity, no ad is requested.
        activity?.let { act ->
            TtAdHelper.loadFullScreenVideoAd(
                {
                },
                act,
                false,
                { view ->
                    if (view != null) {
                        // The container becomes visible at once, but the ad view is swapped in 200
                        // ms later; removeAllViews before addView keeps repeated callbacks from
                        // stacking views.
                        viewBinding.adContainer.visibility = View.VISIBLE
                        viewBinding.adContainer.postDelayed({
                            viewBinding.adContainer.removeAllViews()
                            viewBinding.adContainer.addView(view)
                        }, 200)
                    } else {
                        // A null view clears any earlier ad and collapses the container.
                        viewBinding.adContainer.removeAllViews()
                        viewBinding.adContainer.visibility = View.GONE
                    }
                },
                {
                    // This callback clears and hides the container exactly as the null-view branch
                    // does.
                    viewBinding.adContainer.removeAllViews()
                    viewBinding.adContainer.visibility = View.GONE
                },
                null,
                true
            )
        }


    }

    override fun initData() {

    }


    /**
     * 跳转关于页面
     */
    private fun onAboutClicked(view: View) {
        enterAbout()
    }
    /**
     * 跳转游戏页面
     */
    private fun onGameClicked(view: View) {
        enterGame()
    }
    /**
     * 配置保存
     */
    private fun onVchatClicked(view: View) {
        // Scale animation and loading indicator run on the click thread before the delayed work
        // starts.
        viewScaleAnim(view)
        vchatLoadingShow()
        GlobalScope.launch {
            delay(300)
            // The delay runs off the main thread, so hiding the loading view and showing the toast
            // switch back to Main.
            withContext(Dispatchers.Main) {
                vchatLoadingHide()
                showCenterToast("当前配置已保存")
            }
        }
    }

}
