/*
 * Shows the sight bead list page. initData sets dark status bar text and the title, then places
 * one RealSightBeadFragment into R.id.container.
 */
package com.belnevio.module_func_sightbead.sightbead.activity

import androidx.constraintlayout.widget.ConstraintLayout

import com.belnevio.module_func_sightbead.R
import com.belnevio.module_func_sightbead.databinding.ActivitySightBeadListBinding
import com.belnevio.module_func_sightbead.sightbead.fragment.RealSightBeadFragment
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel

class SightBeadListActivity : BaseActivity() {
    private val fragment by lazy {
        RealSightBeadFragment()
    }

    private val binding by lazy {
        ActivitySightBeadListBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return null
    }

    override fun initViews() {

    }

    override fun initData() {
        applyStatusBarStyle(isDarkText = true)
        setPageTitle("准星助手")
        // Both checks prevent a second copy. isAdded covers a repeated initData call, and an
        // existing fragment in the container covers one the fragment manager restored after
        // recreation. commitAllowingStateLoss does not throw if state is already saved, but the
        // add may then be lost.
        if (!fragment.isAdded && supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, fragment)
                commitAllowingStateLoss()
            }
        }
    }

    override fun createCustomContentView(): ConstraintLayout {
        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
