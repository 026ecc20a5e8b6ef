/*
 * Shows one activation task and its pictures, fetched through V2TaskViewModel and redrawn each
 * time lazyTaskHelper emits. initView shows the loading state. initData starts the fetch and adds
 * the observer, which stores the task in taskData, hides loading, shows the empty view on null and
 * refreshes the picture list. The reserve and delete buttons send their requests through the same
 * view model.
 */
package com.belnevio.module_func_task.net_task.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.belnevio.module_func_task.databinding.FragmentTaskDetailV2Binding
import com.belnevio.module_func_task.net_task.adapter.V2TaskPicAdapter
import com.belnevio.module_func_task.net_task.mvvm.response.V2TaskData
import com.belnevio.module_func_task.net_task.mvvm.viewmodel.V2TaskViewModel
import com.bribelia.module_business_base.fragment.BaseFragment
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import widget.ViewStyler

class V2TaskFragment : BaseFragment() {


    val binding by lazy {
        FragmentTaskDetailV2Binding.inflate(layoutInflater)
    }

    val viewModel by lazy {
        ViewModelProvider(this)[V2TaskViewModel::class.java]
    }

    /**
     * Holds the task the observer last received. It stays null before the first emission and after
     * a reserve, and while it is null delete does nothing.
     */
    private var taskData : V2TaskData? = null

    private val picAdapter by lazy {
        V2TaskPicAdapter(requireContext())
    }

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun createRootView(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        showLoading()
    }

    override fun initData() {
        viewModel.v2GetActivationTask()
        viewModel.lazyTaskHelper.observe(this) {
            taskData = it
            hideLoading()
            showEmptyView(it == null)
            picAdapter.apply {
                refreshList(it?.listPicData)
            }
        }
    }

    override fun initListener() {
        binding.btnReserved.setOnClickListener {
            // The value is cleared before showLoading, so the loading state stays visible for the
            // reserve request.
            viewModel.lazyTaskHelper.value = null
            showLoading()
            viewModel.v2ReserveActivationTask(viewModel = viewModel)
        }

        ViewStyler.apply(binding.btnAction)
        ViewStyler.apply(binding.btnUpload)
        ViewStyler.apply(binding.btnDelete)


        binding.btnDelete.setOnClickListener {
            taskData?.run {
                viewModel.v2DeleteActivationTask(taskId,viewModel = viewModel)
            }
        }

        binding.rcyPic.layoutManager = LinearLayoutManager(context)
        binding.rcyPic.adapter = picAdapter

    }

    override fun onReload() {
        reload()
    }


}
