/*
 * Only wires up clicks; view, data and window setup are empty and no view model is created. The
 * preview text and the preview image share ClickListener code 3, so tapping either one has the
 * same effect. The save button gets a FragmentClickListener built from this fragment and code 6.
 */
package com.belnevio.module_func_sightbead.custom_setting

import androidx.constraintlayout.widget.ConstraintLayout
import com.belnevio.module_func_sightbead.databinding.FragmentFakeBoxCustomBinding
import com.bribelia.module_business_base.fragment.BaseFragment
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import listener.ClickListener
import listener.FragmentClickListener

class FakeBoxCustomFragment : BaseFragment() {
    private val binding by lazy { FragmentFakeBoxCustomBinding.inflate(layoutInflater) }

    override fun createViewModel(): BaseViewModel?=null
    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.tvPreview.setOnClickListener(ClickListener(3));
        binding.ivPreview.setOnClickListener(ClickListener( 3));
        binding.btnSave.setOnClickListener(FragmentClickListener(this,6))
    }
    override fun initWindow() {
    }

    override fun createRootView(): ConstraintLayout =binding.root
}
