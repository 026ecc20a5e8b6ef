/*
 * Shows one category's IKunInfo items as a three-column grid. initArgs takes the IKunTypeInfo from
 * the arguments bundle. The view binding is inflated lazily on first use by rootView or initEvent.
 * initEvent sets up the layout manager, spacing and adapter, then copies the category's list into
 * the adapter. initArgs must run before initEvent, or the grid stays empty.
 */
package com.quatevel.qualitymonster.ikun.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunTypeInfo
import adapter.GridSpacingDecoration
import adapter.IKunAdapter
import app.binding.IKunFragmentBinding
import deviceinfo.AppUtils

class IKunFragment : BaseFragment() {
    companion object {}

    private var iKunListInfo: IKunTypeInfo? = null

    override fun initArgs(bundle: Bundle?) {
        // A missing bundle or key gives null. A stored value of another type throws
        // ClassCastException at this cast.
        iKunListInfo = bundle?.getSerializable("bundle_ikun") as IKunTypeInfo?
    }

    private val viewBinding: IKunFragmentBinding by lazy {
        // 2131427425 为页面布局，2131231377 为其中的列表 RecyclerView
        val view = layoutInflater.inflate(2131427425, null, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231377)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131231377)
            )
        IKunFragmentBinding(view as ConstraintLayout, recyclerView)
    }

    private val adapter: IKunAdapter by lazy { IKunAdapter() }


    override fun initEvent() {
        viewBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                spaceX = AppUtils.dpToPx(6f),
                spaceY = AppUtils.dpToPx(6f)
            )
        )
        viewBinding.recyclerView.adapter = adapter

        val iKunList = iKunListInfo?.iKunList
        // Clearing before adding stops repeated calls from stacking duplicate items. A null list
        // leaves the grid empty.
        adapter.items.value.clear()
        if (iKunList != null) {
            adapter.items.value.addAll(iKunList)
        }
        adapter.notifyDataSetChanged()
    }

    override fun rootView(): View {
        return viewBinding.root
    }

    /**
     * This screen supplies no view model of its own.
     */
    override fun getChildData(): BaseViewModel<out NetMvvmBase>? {
        return null
    }

    override fun initData() {

    }
}
