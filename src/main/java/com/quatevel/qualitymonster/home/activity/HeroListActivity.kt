/*
 * Places a RealHeroListFragment into the layout's fragment container and does nothing else.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View
import androidx.fragment.app.commit
import app.binding.HeroListBinding
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.belnevio.module_func_sightbead.hero.fragment.RealHeroListFragment

/**
 * 英雄列表
 */
class HeroListActivity : BaseActivity() {

    object HeroListFragmentFactory : () -> RealHeroListFragment {
        override fun invoke(): RealHeroListFragment {
            return RealHeroListFragment()
        }
    }

    private val viewBinding by lazy {
        HeroListBinding.inflate(layoutInflater)
    }
    /**
     * Built through the factory object only when initView first needs it.
     */
    private val listFragment by lazy(HeroListFragmentFactory)

    override fun initView() {
        // After recreation the fragment manager restores the earlier fragment, so this check keeps
        // a second copy from being added on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.commit {
                add(R.id.fragment_container, listFragment)
            }
        }
    }

    override fun createContentView(): View {
        return viewBinding.root
    }

    override fun initData() {

    }
}
