/*
 * The profile tab fragment requests the account list when it starts, observes that list, and lays
 * out a fixed set of menu rows. initData launches FetchAccountListBlock through
 * BaseViewModel.launchRequest with a callback combined with the view model, then observes
 * accountList through an ObserverCallback bound to this fragment. onDestroy removes that observer.
 * initListener sets icons and labels for five rows, shows three of them, hides the rest including
 * two spare rows, and attaches click handlers.
 */
package com.quatevel.qualitymonster.home_page.fragment

import actions.ClickAction
import actions.ResultCallback
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bribelia.module_business_base.fragment.BaseFragment
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.databinding.V2MonsterFragmentProfileBinding
import com.quatevel.qualitymonster.home_page.mvvm.response.AccountInfo
import com.quatevel.qualitymonster.home_page.mvvm.viewmodel.FetchAccountListBlock
import com.quatevel.qualitymonster.home_page.mvvm.viewmodel.OfficialAccountViewModel
import observers.ObserverCallback
import observers.ObserverWrapper
import support.CombinedCallback

class MonsterProfileFragment : BaseFragment() {
    private val binding: V2MonsterFragmentProfileBinding by lazy {
        V2MonsterFragmentProfileBinding.inflate(
            layoutInflater
        )
    }
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so createViewModel and the
     * request below use the same instance.
     */
    private val viewModel: OfficialAccountViewModel by lazy {
        ViewModelProvider(this)[OfficialAccountViewModel::class.java]
    }
    var accountInfo: AccountInfo? = null
    var pendingAccountInfo: AccountInfo? = null
    override fun createViewModel() = viewModel

    override fun initView() {
    }

    override fun initData() {
        val callback = ResultCallback(17)
        // The request starts before observe is called. LiveData still hands its latest value to a
        // newly active observer, so a result that arrives early is not lost.
        BaseViewModel.launchRequest(
            viewModel,
            FetchAccountListBlock(viewModel, null, null),
            CombinedCallback(4, callback, viewModel),
            true,
            null,
            52
        )

        viewModel.run {
            accountList.observe(
                this@MonsterProfileFragment,
                ObserverWrapper(4, ObserverCallback(this@MonsterProfileFragment, 10))
            )
        }
    }

    override fun initListener() {
        getBinding().run {
            itemKuaishou.ivIcon.setImageResource(R.drawable.ic_ksfw)
            itemDouyin.ivIcon.setImageResource(R.drawable.dyfw)
            itemSettings.ivIcon.setImageResource(R.drawable.ic_setting_center)
            itemAbout.ivIcon.setImageResource(R.drawable.ic_me)
            itemRedPacket.ivIcon.setImageResource(R.drawable.ic_red_packet)

            itemKuaishou.tvName.text = "官方快手"
            itemDouyin.tvName.text = "官方抖音"
            itemSettings.tvName.text = "设置中心"
            itemAbout.tvName.text = "关于我们"
            itemRedPacket.tvName.text = "现金红包"

            itemKuaishou.root.visibility = View.VISIBLE
            itemDouyin.root.visibility = View.VISIBLE
            itemAbout.root.visibility = View.VISIBLE
            // The settings and red-packet rows get icons and names but stay hidden. Settings still
            // gets a click action, which only matters if the row becomes visible.
            itemSettings.root.visibility = View.GONE
            itemRedPacket.root.visibility = View.GONE
            itemSpareFirst.root.visibility = View.GONE
            itemSpareSecond.root.visibility = View.GONE

            // The Kuaishou and Douyin rows share ProfileClickListener, which is given this
            // fragment and 0 or 1 to tell the two rows apart.
            itemKuaishou.root.setOnClickListener(ProfileClickListener(this@MonsterProfileFragment, 0))
            itemDouyin.root.setOnClickListener(ProfileClickListener(this@MonsterProfileFragment, 1))
            itemSettings.root.setOnClickListener(ClickAction(12))
            itemAbout.root.setOnClickListener(ClickAction(13))
        }
    }

    override fun createRootView() = getBinding().root
    override fun initWindow() {}

    private fun getBinding(): V2MonsterFragmentProfileBinding {
        return binding
    }

    /**
     * This removes the accountList observer registered in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.accountList.removeObservers(this)
    }
    
}
