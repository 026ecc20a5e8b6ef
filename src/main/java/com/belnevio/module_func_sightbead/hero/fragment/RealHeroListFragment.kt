package com.belnevio.module_func_sightbead.hero.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnevio.module_func_sightbead.databinding.FragmentHeroListBinding
import com.belnevio.module_func_sightbead.hero.adapter.HeroAdapter
import com.belnevio.module_func_sightbead.hero.mvvm.HeroRequestCallback
import com.belnevio.module_func_sightbead.hero.mvvm.HonorOfKingViewModel
import com.belnevio.module_func_sightbead.hero.mvvm.LoadHeroListBlock
import com.belnevio.module_func_sightbead.sightbead.fragment.HeroDataObserver
import com.bribelia.module_business_base.fragment.BaseFragment
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import task.FragmentTask

class RealHeroListFragment: BaseFragment() {

    val binding: FragmentHeroListBinding by lazy {
        FragmentHeroListBinding.inflate(layoutInflater)
    }

    val viewModel: HonorOfKingViewModel by lazy {
        ViewModelProvider(this)[HonorOfKingViewModel::class.java]
    }

    val adapter: HeroAdapter by lazy {
        // requireActivity() throws if the fragment is detached, so the first use of adapter must
        // happen while attached.
        HeroAdapter(lifecycleScope, requireActivity() as AppCompatActivity) {}
    }

    val detailPanel by lazy {
        HeroDetailPanel(activity, viewModel)
    }

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun createRootView(): ConstraintLayout = binding.root

    override fun initView() {

    }

    override fun initWindow() {

    }

    override fun initListener() {
        // An empty listener still consumes the touch, so clicks never reach views beneath this
        // one.
        binding.clickableView.setOnClickListener {
            //消耗事件
        }

        binding.rvHeroList.apply {
            layoutManager = LinearLayoutManager(this@RealHeroListFragment.context)
            adapter = this@RealHeroListFragment.adapter
        }

        // Clearing first keeps a repeated call from duplicating rows; a null result leaves the
        // list empty.
        val result = viewModel.loadHeroes()
        adapter.heroList.clear()
        if (null != result) {
            adapter.heroList.addAll(result)
        }
        // heroList is changed directly, so the adapter must be told to redraw after each change.
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        viewModel.launchRequest(
            LoadHeroListBlock(viewModel, null),
            HeroRequestCallback(viewModel, 0),
            true,
            HeroRequestCallback(viewModel, 1)
        )
        // Task 0 runs after the current layout pass; task 1 runs 1200 ms later.
        binding.root.post(FragmentTask(this, 0))
        binding.root.postDelayed(FragmentTask(this, 1), 1200)
        viewModel.lazyHeroes.observe(this, HeroDataObserver(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.run {
            // Observers registered with this fragment as owner are dropped here.
            lazyHeroes.removeObservers(this@RealHeroListFragment)
        }
    }
}
