/*
 * Shows a hero list in a RecyclerView and may show a full-screen video ad in a container view.
 * initData starts the fetch in the view model and observes its LiveData, and each emission
 * replaces the adapter's contents through updateHeroList. The adapter is built lazily from the
 * host activity and the ad container, so it must first be used while the fragment is attached.
 * bindTTAd skips the ad on a failed config check or a special channel; otherwise AdViewCallback
 * shows a delivered ad view or hides the container when it gets null.
 */
package com.quatevel.qualitymonster.home.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HeroListBinding2
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.home.adapter.HeroAdapter
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.HonorOfKingViewModel
import deviceinfo.AppUtils

class HeroListFragment : BaseFragment() {

    private val viewBinding by lazy {
        HeroListBinding2.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        // Scoped to this fragment, and also handed to the base class through getChildData.
        ViewModelProvider(this).get(HonorOfKingViewModel::class.java)
    }

    override fun initArgs(bundle: Bundle?) {}

    override fun rootView(): View {
        return viewBinding.root
    }

    override fun initData() {
        // The fetch starts before the observer is added; LiveData still passes its current value
        // to a newly active observer, so no result is lost.
        viewModel.fetchHeroList()
        viewModel.getHeroList().observe(this, Observer { updateHeroList(this, it) })
    }

    override fun initEvent() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = heroAdapter
        //广告
        bindTTAd()
    }

    override fun getChildData(): BaseViewModel<out NetMvvmBase>? {
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消观察者
        viewModel.getHeroList().removeObservers(this)
    }


    /**
     * adapter的懒加载
     */
    private val heroAdapter: HeroAdapter by lazy {
        // requireActivity throws when the fragment is detached, and the cast needs the host to be
        // an AppCompatActivity.
        HeroAdapter(requireActivity() as AppCompatActivity, viewBinding.flAdContainer)
    }

    private fun bindTTAd() {
        // Without an attached activity no ad is requested.
        val activity = activity ?: return

        // Example: if the config check returns true but the channel is special, the condition is
        // true and no ad loads.
        if (!AppGlobals.config.hasInStoreWithLocalOpen()||AppUtils.isSpecialChannel()){
            return
        }
        TtAdHelper.loadFullScreenVideoAd(
            {},
            activity,
            true,
            AdViewCallback(this),
            {
                viewBinding.flAdContainer.removeAllViews()   // 清空广告布局
                viewBinding.flAdContainer.visibility = View.GONE   // 设置广告布局的可见性
            },
            null,
            true
        )
    }

    // Define a custom callback class separately
    class AdViewCallback(private val fragment: HeroListFragment) : (View?) -> Unit {
        override fun invoke(adView: View?) {
            // The container turns visible at once, but its old children are replaced by the ad
            // only 200 ms later, on the container's message queue.
            if (adView != null) {
                fragment.viewBinding.flAdContainer.visibility = View.VISIBLE // 设置广告容器可见
                fragment.viewBinding.flAdContainer.postDelayed({
                    fragment.viewBinding.flAdContainer.removeAllViews()
                    fragment.viewBinding.flAdContainer.addView(adView)
                }, 200)
            } else {
                fragment.viewBinding.flAdContainer.removeAllViews() // 清空广告布局
                fragment.viewBinding.flAdContainer.visibility = View.GONE // 隐藏广告容器
            }
        }
    }

    companion object {
        /** The hero list observer (home.activity ObserverDispatcher kind 2 calls it too). */
        @JvmStatic
        fun updateHeroList(fragment: HeroListFragment, list: List<HeroInfo>?) {
            val adapter = fragment.heroAdapter
            // The list is replaced, not merged, so a null list leaves the adapter empty;
            // notifyDataSetChanged then redraws every row.
            adapter.heros.clear()
            if (list != null) {
                adapter.heros.addAll(list)
            }
            adapter.notifyDataSetChanged()
        }
    }
}
