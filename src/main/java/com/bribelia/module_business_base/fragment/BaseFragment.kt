/*
 * Base for fragments whose view is a ConstraintLayout built by createRootView. onViewCreated first
 * connects the view model's loading flag to a shared LoadingDialog, then calls initView, initData
 * and initListener in that order. onAttach, onCreateView and onViewCreated are final, so
 * subclasses change behaviour only through the abstract methods. onDestroy removes observers from
 * the same flag.
 */
package com.bribelia.module_business_base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.qualitymonster.widget.LoadingDialog

/**
 * 基类Fragment
 */
abstract class BaseFragment: Fragment() {

    /**
     * Built on first use with requireContext(), so it must not be touched before the fragment is
     * attached; the synchronized lazy creates one dialog per fragment.
     */
    protected val loadingDialog: LoadingDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        LoadingDialog(requireContext())
    }

    abstract fun createViewModel(): BaseViewModel<*>?

    abstract fun createRootView(): ConstraintLayout

    abstract fun initWindow()

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.arguments
    }

    /**
     * The inflater and container are unused; the subclass builds the whole view itself.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createRootView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's loading flag: true while a request runs, false when it ends.
        createViewModel()?.uiStateLazy?.value?.lazyEvent?.value?.observe(viewLifecycleOwner) { showing ->
            if (showing == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Runs after the loading observer is attached, so requests started in initData already
        // toggle the dialog.
        initView()
        initData()
        initListener()
    }

    /**
     * An already showing dialog is dismissed and shown again, so repeated true values leave one
     * dialog visible.
     */
    fun showLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        loadingDialog.show()
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        createViewModel()?.uiStateLazy?.value?.lazyEvent?.value?.removeObservers(this)
    }
}
