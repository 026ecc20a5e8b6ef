/*
 * Hosts a hero list screen: a RecyclerView backed by a HeroAdapter whose heros list is replaced
 * wholesale whenever data arrives. initListener fills it at once from viewModel.loadHeroes().
 * initData then starts a fetch and routes later results from getHeroList() through an
 * ObserverDispatcher to updateHeroAdapter. Both paths clear the rows, add a non-null result and
 * redraw everything. Two FragmentTask runnables are queued on the root view, one posted
 * immediately and one after 1200 ms, and the observer is removed in onDestroy.
 */
package com.belnevio.module_func_sightbead.hero.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HeroListBinding2
import com.bribelia.module_business_base.fragment.BaseFragment
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.qualitymonster.home.activity.ObserverDispatcher
import com.quatevel.qualitymonster.home.adapter.HeroAdapter
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.HonorOfKingViewModel
import task.FragmentTask

class RealHeroListFragment: BaseFragment() {

    /**
     * Created on first use, so createRootView and the adapter share one inflated view tree.
     */
    val binding: HeroListBinding2 by lazy {
        HeroListBinding2.inflate(layoutInflater)
    }

    val viewModel: HonorOfKingViewModel by lazy {
        ViewModelProvider(this)[HonorOfKingViewModel::class.java]
    }

    /**
     * requireActivity throws if the fragment is not attached, so the adapter must first be touched
     * after attach, as initListener does.
     */
    val adapter: HeroAdapter by lazy {
        HeroAdapter(requireActivity() as AppCompatActivity, binding.flAdContainer)
    }

    override fun createViewModel(): BaseViewModel<*> {
        return viewModel
    }

    override fun createRootView(): ConstraintLayout = binding.root

    override fun initView() {

    }

    override fun initWindow() {

    }

    override fun initListener() {
        binding.clickableView.setOnClickListener {
            //消耗事件
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@RealHeroListFragment.context)
            adapter = this@RealHeroListFragment.adapter
        }

        // Fills the list synchronously before the fetch in initData runs; a null result leaves it
        // empty, and the list is redrawn either way.
        val result = viewModel.loadHeroes()
        adapter.heros.clear()
        if (null != result) {
            adapter.heros.addAll(result)
        }
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        // Loads the list from the hero API (the backup API when it fails) into getHeroList().
        viewModel.fetchHeroList()
        binding.root.post(FragmentTask(this, 0))
        binding.root.postDelayed(FragmentTask(this, 1), 1200)
        viewModel.getHeroList().observe(this, ObserverDispatcher(this, 5))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.run {
            // Inside run, this is the view model, so the fragment is named explicitly as the owner
            // whose observers are dropped.
            getHeroList().removeObservers(this@RealHeroListFragment)
        }
    }

    companion object {
        /**
         * Shows a loaded hero list (ObserverDispatcher's hero-list observer calls this): the rows
         * are replaced, and a null list leaves the list empty.
         */
        @JvmStatic
        fun updateHeroAdapter(fragment: RealHeroListFragment, heroes: List<HeroInfo>?) {
            fragment.adapter.heros.clear()
            if (heroes != null) {
                fragment.adapter.heros.addAll(heroes)
            }
            // The list is swapped without per-item change information, so every row is rebound.
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
