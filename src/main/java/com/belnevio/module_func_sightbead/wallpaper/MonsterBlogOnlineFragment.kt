package com.belnevio.module_func_sightbead.wallpaper

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnevio.module_func_sightbead.databinding.FragmentMonsterBlogBinding
import com.quatevel.qualitymonster.v2_task.activity.FullImageVActivity
import com.belnevio.module_func_sightbead.wallpaper.adapter.MonsterBlogAdapter
import com.belnevio.module_func_sightbead.wallpaper.mvvm.MonsterBlogViewModel
import com.bribelia.module_business_base.fragment.BaseFragment
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel

class MonsterBlogOnlineFragment : BaseFragment() {

    private val binding by lazy {
        FragmentMonsterBlogBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        // The extra key is the one FullImageVActivity reads the picture url from.
        MonsterBlogAdapter({ blogInfo ->
            startActivity(
                Intent(requireContext(), FullImageVActivity::class.java)
                    .putExtra("bundle_key_for_pic_url", blogInfo.picUrl)
            )
        }, {
        })
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[MonsterBlogViewModel::class.java]
    }

    override fun createRootView(): ConstraintLayout {
        return binding.a
    }

    override fun createViewModel(): BaseViewModel<*> {
        return viewModel
    }

    override fun initData() {
        // Every emission stops the refresh spinner, even a null or empty one. Only a non-empty
        // list replaces the adapter's contents, so otherwise the old items stay on screen.
        viewModel.blogsLiveData.observe(this) {
            binding.c.isRefreshing = false
            if (it.isNullOrEmpty()) return@observe
            adapter.blogList.clear()
            adapter.blogList.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        binding.b.layoutManager = LinearLayoutManager(context)
        binding.b.adapter = adapter
        // load the blog list with the loading state shown; the result goes into the live data
        with(viewModel) {
            launch({ repository.getBlogList() }, { blogsLiveData.value = it }, showLoading = true, onError = { binding.c.isRefreshing = false })
        }
        // The spinner shows during the first load too. The observer above turns it off when the
        // live data emits, and a failed load turns it off as well.
        binding.c.isRefreshing = true
        // A pull repeats the same load, and its result goes through the same observer.
        binding.c.setOnRefreshListener {
            with(viewModel) {
                launch({ repository.getBlogList() }, { blogsLiveData.value = it }, showLoading = true, onError = { binding.c.isRefreshing = false })
            }
        }
    }

    override fun initView() {
    }

    override fun initWindow() {
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.blogsLiveData.removeObservers(this)
    }
}
