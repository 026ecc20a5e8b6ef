/*
 * Shows the instructions layout with no view model and sets the page title in initData. The
 * confirm button is wired there to a FragmentClickListener built from this activity and code 11,
 * while initViews stays empty.
 */
package com.belnevio.module_func_sightbead.guide

import androidx.constraintlayout.widget.ConstraintLayout
import com.belnevio.module_func_sightbead.databinding.ActivityInstructionsBinding
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import listener.FragmentClickListener

class InstructionsActivity : BaseActivity() {

    companion object {
        const val defaultCode: Int = 0
    }
    private val binding by lazy { ActivityInstructionsBinding.inflate(layoutInflater) }

    override fun createViewModel(): BaseViewModel?=null

    override fun initViews() {

    }

    override fun initData() {
        setPageTitle(title = "使用说明")
        binding.btnConfirm.setOnClickListener(FragmentClickListener(this, 11))
    }

    override fun createCustomContentView(): ConstraintLayout = binding.root
}
