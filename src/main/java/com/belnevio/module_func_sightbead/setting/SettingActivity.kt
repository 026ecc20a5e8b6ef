/*
 * Hosts the settings screen. On initData it titles the page and adds one lazily created
 * SettingFragment, and it uses the inflated binding root as its content view.
 */
package com.belnevio.module_func_sightbead.setting

import androidx.constraintlayout.widget.ConstraintLayout

import com.belnevio.module_func_sightbead.databinding.LoginActivitySettingBinding
import com.bribelia.module_business_base.activity.BaseActivity
import com.quatevel.module_net.mvvm.BaseViewModel

class SettingActivity : BaseActivity() {

    private val settingFragment by lazy {
        SettingFragment()
    }

    private val binding by lazy { LoginActivitySettingBinding.inflate(layoutInflater) }

    override fun initViews() {

    }

    override fun initData() {
        setPageTitle("设置")
        addFragment(settingFragment)
    }

    override fun createCustomContentView(): ConstraintLayout {
        return binding.root
    }

    /**
     * Returns null, so the page runs without a view model of its own.
     */
    override fun createViewModel(): BaseViewModel<*>? {
        return null
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
