/*
 * Hosts a RealHeroListFragment under the page title set in initData, with no view model. The
 * fragment is created lazily on first access. The single addFragment call in initData therefore
 * creates and attaches the instance that any later read of heroFragment returns.
 */
package com.belnevio.module_func_sightbead.hero.activity

import androidx.constraintlayout.widget.ConstraintLayout
import com.belnevio.module_func_sightbead.databinding.QualityActivityHeroKingListBinding
import com.belnevio.module_func_sightbead.hero.fragment.RealHeroListFragment
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel

class HeroListActivity : BaseActivity() {

    companion object {
        const val defaultCode: Int = 0
    }
    private val binding by lazy { QualityActivityHeroKingListBinding.inflate(layoutInflater) }

    override fun createViewModel(): BaseViewModel?=null

    private val heroFragment by lazy {
        RealHeroListFragment()
    }

    override fun initViews() {

    }


    override fun initData() {
        setPageTitle(title = "英雄广场")
        addFragment(heroFragment!!)
    }
    override fun createCustomContentView(): ConstraintLayout = binding.root
}
