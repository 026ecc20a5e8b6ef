/*
 * Shows a share screen whose two buttons send the same app web page to WeChat, one to a single
 * chat and one to moments, logging a click event before each share. When initEvent runs, the
 * full-screen video ad helper's callbacks fill or hide the ad container. Two views are also shown
 * or hidden by the same store config check that gates the ad on Huawei devices. Page start and end
 * analytics are paired in onResume and onPause.
 */
package com.quatevel.qualitymonster.home.fragment

import android.os.Bundle
import android.view.View
import app.binding.DiscoverFragmentBinding
import app.share.ShareScene
import app.share.WeChatShare
import com.umeng.analytics.MobclickAgent
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import deviceinfo.AppUtils

class DiscoverFragment : BaseFragment() {

    /**
     * Inflated on first access without a parent, so rootView and every later view lookup use this
     * one binding.
     */
    private val viewBinding: DiscoverFragmentBinding by lazy {
        DiscoverFragmentBinding.inflate(layoutInflater)
    }

    override fun initArgs(bundle: Bundle?) {
    }

    override fun rootView(): View {
        return viewBinding.root
    }


    override fun initEvent() {
        bindTTad()
        bindTetentChannelUiStyle()
        viewBinding.llGo.setOnClickListener {

            MobclickAgent.onEvent(context, "event_normal_click", "点击分享到好友列表")
            // The session scene sends the page to a single chat; the companion method sends the
            // same page, title, description and icon to moments instead.
            WeChatShare.shareWebpage(
                context,
                ShareScene.SHARE_2_SESSION,
                "https://app.example/",
                "画质怪物",
                "你身边的画质专家",
                R.drawable.icon
            )
        }

        viewBinding.tvShareCircle.setOnClickListener { onPlayCircleOfFriendsClick(this, it) }

    }

    override fun initData() {
    }

    private fun bindTTad() {
        // On Huawei devices no ad is requested unless the store config check passes; on other
        // devices the request is made whenever an activity is attached.
        if (AppUtils.isHuawei() && !AppGlobals.config.hasInStoreWithLocalOpen()) {
            return
        }

        // Skipped while detached, because the helper is given the host activity.
        activity?.let { activity ->
            TtAdHelper.loadFullScreenVideoAd(
                {
                },
                activity,
                false,
                { view ->
                    if (view != null) {
                        // The container becomes visible at once but keeps its old children until
                        // the delayed swap, which clears them first so only one ad view is inside.
                        viewBinding.flContainer.visibility = View.VISIBLE

                        // Swap in the loaded ad view after a short delay
                        viewBinding.flContainer.postDelayed({
                            viewBinding.flContainer.removeAllViews()
                            viewBinding.flContainer.addView(view)
                        }, 200L)

                    } else {
                        // A null view and the failure callback both empty and collapse the
                        // container, so no earlier ad stays on screen.
                        viewBinding.flContainer.removeAllViews()
                        viewBinding.flContainer.visibility = View.GONE
                    }
                },
                {
                    viewBinding.flContainer.removeAllViews()
                    viewBinding.flContainer.visibility = View.GONE
                },
                null,
                true
            )
        }
    }

    private fun bindTetentChannelUiStyle() {
        val config = AppGlobals.config
        // The two views follow the config check directly: both are hidden when it fails and both
        // are shown when it passes.
        if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
            viewBinding.ivQB.visibility = View.GONE
            viewBinding.llCode.visibility = View.GONE
        } else {
            viewBinding.llCode.visibility = View.VISIBLE
            viewBinding.ivQB.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Must be paired with onPageEnd in onPause under the same page name for the page session
        // to be recorded.
        MobclickAgent.onPageStart("分享fragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("分享fragment")
    }

    override fun getChildData(): BaseViewModel<*>? {
        // No view model backs this screen.
        return null
    }

    companion object {
        /** Share the app page to WeChat moments (ClickRouterListener route 16 too). */
        @JvmStatic
        fun onPlayCircleOfFriendsClick(fragment: DiscoverFragment, view: View) {
            val context = fragment.context
            MobclickAgent.onEvent(context, "event_normal_click", "点击分享到朋友圈")
            WeChatShare.shareWebpage(
                context,
                ShareScene.SHARE_2_CIRCLE_OF_FRIENDS,
                "https://app.example/",
                "画质怪物",
                "你身边的画质专家",
                R.drawable.icon
            )
        }
    }
}
