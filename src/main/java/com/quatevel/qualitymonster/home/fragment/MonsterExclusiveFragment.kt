/*
 * Shows the user's earned money and a withdraw entry, an optional ad container, a banner list, and
 * entry buttons for face codes, sight beads and two WeChat shares. initData registers with
 * EventBus and observes the view model's banner LiveData. initEvent binds the views and starts the
 * banner fetch, and its result arrives through that LiveData. onDestroy undoes both registrations.
 * A MoneyEvent from elsewhere re-reads the earned amount.
 */
package com.quatevel.qualitymonster.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.umeng.analytics.MobclickAgent
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.home.activity.FaceCodeDetailActivity
import com.quatevel.qualitymonster.home.activity.SightBeadListActivity
import com.quatevel.qualitymonster.home.adapter.MonsterBannerAdapter
import com.quatevel.qualitymonster.mvvm.response.MonsterBannerData
import com.quatevel.qualitymonster.mvvm.viewmodel.MonsterExclusiveViewModel
import com.youth.banner.indicator.CircleIndicator
import config.AdConfigProvider
import app.binding.MonsterExclusiveBinding
import deviceinfo.AppUtils
import event.MoneyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.share.ShareScene
import app.share.WeChatShare

class MonsterExclusiveFragment : BaseFragment() {

    /**
     * Inflated once, with no parent, on first access. rootView hands out this same view.
     */
    private val viewBinding by lazy { MonsterExclusiveBinding.bind(layoutInflater.inflate(R.layout.fragment_monster_exclusive, null, false)) }

    private val viewModel by lazy { ViewModelProvider(this)[MonsterExclusiveViewModel::class.java] }

    @SuppressLint("SetTextI18n")
    private fun bindMoney() {
        viewBinding.tvEarnedMoney.text="已赚:${AdConfigProvider.getEarnedMoney()}元"
        viewBinding.viewWithdraw.setOnClickListener {
            activity?.startActivity(Intent(requireActivity(), WithdrawCenterActivity::class.java))
        }
    }

    private fun bindTTAd() {
        // When the config check fails, no ad is requested and the container keeps its layout
        // state.
        if (!AppGlobals.config.hasRealInStore()) {
            return
        }
        val activity = activity ?: return
        // The fourth lambda receives the ad view or null. Only these container lambdas touch the
        // UI.
        TtAdHelper.loadFullScreenVideoAd(
            {},
            activity,
            false,
            {
                // Shows the loaded ad view in the container, or hides the container when there is none
                if (it != null) {
                    viewBinding.flAdContainer.visibility = View.VISIBLE
                    // The container becomes visible at once, but its content is swapped 200 ms
                    // later. removeAllViews first keeps at most one ad view inside it.
                    viewBinding.flAdContainer.postDelayed({
                        viewBinding.flAdContainer.removeAllViews()
                        viewBinding.flAdContainer.addView(it)
                    }, 200)
                } else {
                    viewBinding.flAdContainer.removeAllViews()
                    viewBinding.flAdContainer.visibility = View.GONE
                }
            },
            {
                // This other callback clears and hides the container just as the null-view case
                // does.
                viewBinding.flAdContainer.removeAllViews()
                viewBinding.flAdContainer.visibility = View.GONE
            },
            null,
            true,
        )
    }

    override fun initArgs(bundle: Bundle?) {}

    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so initData must not run again
        // before onDestroy has unregistered.
        EventBus.getDefault().register(this)
        // The fragment itself is the lifecycle owner. Every emission rebuilds the banner through
        // setupExclusiveTaskList.
        viewModel.monsterBannerLiveData.observe(this) { setupExclusiveTaskList(this, it) }
    }

    /**
     * Replaced with a new adapter on each banner emission.
     */
    private var bannerAdapter: MonsterBannerAdapter? = null


    override fun initEvent() {
        bindMoney()
        bindTTAd()
        // Nothing is returned here. The list reaches the UI only via monsterBannerLiveData.
        viewModel.fetchBannerData(AppUtils.getChannel(), AppUtils.getPackageName2())
        viewBinding.tvFaceCode.setOnClickListener {
            startActivity(Intent(context, FaceCodeDetailActivity::class.java))
        }
        viewBinding.ivSightBead.setOnClickListener {
            startActivity(Intent(context, SightBeadListActivity::class.java))
        }
        // Both share buttons log the click and then share the same page. They differ only in scene
        // and event label.
        viewBinding.ivShareSession.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "点击分享到好友列表")
            WeChatShare.shareWebpage(context,
                ShareScene.SHARE_2_SESSION,
                "https://share.example/",
                "画质怪物",
                "你身边的画质专家",
                R.drawable.ic_wx_share_logo
            )
        }
        viewBinding.ivShareCircle.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "点击分享到朋友圈")
            WeChatShare.shareWebpage(context,
                ShareScene.SHARE_2_CIRCLE_OF_FRIENDS,
                "https://share.example/",
                "画质怪物",
                "你身边的画质专家",
                R.drawable.ic_wx_share_logo
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.monsterBannerLiveData.removeObservers(this)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MoneyEvent?) {
        if (event == null) {
            return
        }
        bindMoney()
    }

    override fun rootView(): View = viewBinding.root

    /**
     * Gives the base fragment this screen's view model.
     */
    override fun getChildData(): BaseViewModel<out NetMvvmBase> {
        return viewModel
    }

    companion object {
        // The index dispatchers (MonsterExclusive*ClickListener) run the listeners initEvent set:
        // first pair face code and sight bead, second pair the two WeChat shares.
        @JvmStatic
        fun onFeatureViewClick(fragment: MonsterExclusiveFragment, view: View) { fragment.viewBinding.tvFaceCode.callOnClick() }

        /**
         * The view argument is unused. Before initEvent sets the listener, callOnClick does
         * nothing.
         */
        @JvmStatic
        fun onEntryViewClick(fragment: MonsterExclusiveFragment, view: View) { fragment.viewBinding.ivSightBead.callOnClick() }

        @JvmStatic
        fun onActionViewClick(fragment: MonsterExclusiveFragment, view: View) { fragment.viewBinding.ivShareSession.callOnClick() }

        @JvmStatic
        fun onOptionViewClick(fragment: MonsterExclusiveFragment, view: View) { fragment.viewBinding.ivShareCircle.callOnClick() }

        /** The banner list observer (coin_center ObserverDispatcher kind 4 calls it too). */
        @JvmStatic
        fun setupExclusiveTaskList(fragment: MonsterExclusiveFragment, value: List<*>?) {
            // The elements are not checked here. A wrong element type fails only when the adapter
            // reads it as MonsterBannerData, and a null list passes through unchanged.
            @Suppress("UNCHECKED_CAST")
            val list = value as List<MonsterBannerData>?
            with(fragment) {
                // A new adapter and a new indicator are installed on every emission rather than
                // updating the old ones.
                bannerAdapter = MonsterBannerAdapter(list)
                viewBinding.banner.setAdapter(bannerAdapter)
                viewBinding.banner.setIndicator(CircleIndicator(context))
                bannerAdapter?.notifyDataSetChanged()
            }
        }
    }
}
