/*
 * Shows a panel of entry buttons: one opens the face-code detail screen, and two share the same
 * web page, title, description and image resource to WeChat, either to a chat session or to
 * moments. Each share logs an analytics click event before it is sent. The view binding is
 * inflated lazily, so the same instance serves rootView and every listener. onResume and onPause
 * bracket the page with matching analytics start and end calls under one page name.
 */
package com.quatevel.qualitymonster.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.FunctionEntranceBinding
import app.share.ShareScene
import app.share.WeChatShare
import com.umeng.analytics.MobclickAgent
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.home.activity.FaceCodeDetailActivity

class FunctionEntranceFragment : BaseFragment() {
    /**
     * Inflated once, on first access; later calls to rootView and the listeners set in initEvent
     * all reuse this binding.
     */
    private val viewBinding by lazy {
        FunctionEntranceBinding.inflate(layoutInflater)
    }

    override fun initArgs(bundle: Bundle?) {

    }

    override fun rootView(): View {
        return viewBinding.root
    }

    override fun initData() {

    }

    override fun initEvent() {
        viewBinding.linkService.setOnClickListener {
            startActivity(
                Intent(
                    this.context,
                    FaceCodeDetailActivity::class.java
                )
            )
        }

        viewBinding.aiKnowledgeDetail.setOnClickListener {
            // This chat share differs from onPlayMomentsClick only in the event label and the
            // share scene; the URL, texts and resource id are the same.
            MobclickAgent.onEvent(this.context,"event_normal_click","点击分享到好友列表")
            val title = "画质怪物"
            val description = "你身边的画质专家"
            WeChatShare.shareWebpage(this.context,
                ShareScene.SHARE_2_SESSION,
                "https://share-page.example/",
                title,
                description,
                2131165639
            )
        }

        viewBinding.aiWxShareDetail.setOnClickListener { onPlayMomentsClick(this, it) }
    }

    /**
     * The base class gets no view model from this fragment, since it loads no network data.
     */
    override fun getChildData(): BaseViewModel<out NetMvvmBase>? {
        return null
    }

    override fun onPause() {
        super.onPause()
        // The page name must match the one passed to onPageStart in onResume so the analytics
        // session pairs up.
        MobclickAgent.onPageEnd("功能入口的fragment")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("功能入口的fragment")

    }

    companion object {
        /** Share the page to WeChat moments (ClickRouterListener route 17 too). */
        @JvmStatic
        fun onPlayMomentsClick(fragment: FunctionEntranceFragment, view: View) {
            MobclickAgent.onEvent(fragment.context,"event_normal_click","点击分享到朋友圈")
            val title = "画质怪物"
            val description = "你身边的画质专家"
            WeChatShare.shareWebpage(fragment.context,
                ShareScene.SHARE_2_CIRCLE_OF_FRIENDS,
                "https://share-page.example/",
                title,
                description,
                2131165639
            )
        }
    }
}
