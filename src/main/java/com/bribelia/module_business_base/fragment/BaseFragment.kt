package com.bribelia.module_business_base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import com.bribelia.module_net.mvvm.viewmodel.LoadingState
import dialog.LoadingDialog

/**
 * 基类Fragment
 */
abstract class BaseFragment: Fragment() {

    protected val loadingDialog: LoadingDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        LoadingDialog(requireContext())
    }

    abstract fun createViewModel(): BaseViewModel?

    abstract fun createRootView(): ConstraintLayout

    abstract fun initWindow()

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.arguments
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createRootView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createViewModel()?.loading?.event?.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadingState.ShowLoading -> {
                    showLoading()
                }

                is LoadingState.HideLoading -> {
                    hideLoading()
                }
            }
        }
        initData()
        initListener()
    }

    fun showLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        loadingDialog.showLoading()
    }

    fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        createViewModel()?.loading?.event?.removeObservers(this)
    }
}
