/*
 * Settings list page. On initListener it labels four reused item rows and turns the custom row
 * into a switch. That switch is kept in step with the "custom_re" flag in the default MMKV store,
 * and tapping setting_entry routes to the custom setting page.
 */
package com.belnevio.module_func_sightbead.setting

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.belnevio.module_func_sightbead.R
import com.belnevio.module_func_sightbead.databinding.LoginFragmentSettingBinding
import com.bribelia.module_business_base.fragment.BaseFragment
import com.quatevel.module_net.mvvm.BaseViewModel
import com.tencent.mmkv.MMKV

class SettingFragment : BaseFragment() {
    private val binding by lazy {
        LoginFragmentSettingBinding.inflate(layoutInflater)
    }

    override fun createRootView(): ConstraintLayout {
        return binding.root
    }

    override fun initWindow() {

    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        binding.settingEntry.setOnClickListener(::onSettingClickListener)

        binding.itemCustom.tvTitle.text = "个性设置"
        binding.itemPassword.tvTitle.text = "修改密码"
        binding.itemCancelAccount.tvTitle.text = "注销账号"
        binding.itemLogout.tvTitle.text = "退出登录"


        // Only the custom row shows a switch and hides its arrow; the other rows keep their layout
        // defaults.
        binding.itemCustom.switchButton.visibility = View.VISIBLE
        binding.itemCustom.ivArrow.visibility = View.GONE

        // The flag is read before the change listener is attached, so setting isChecked below does
        // not write the stored value back. A flag that was never saved reads as false.
        val isCustom = MMKV.defaultMMKV().getBoolean("custom_re",false)
        binding.itemCustom.switchButton.isChecked = isCustom

        binding.itemCustom.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKV.defaultMMKV().encode("custom_re",isChecked)
        }
    }

    private fun onSettingClickListener(v: View){
        // Only the setting_entry id is handled; a click from any other view falls through and does
        // nothing.
        when(v.id){
            R.id.setting_entry -> {
                RouterUtils.navigation(RoutePath.Setting.PATH_CUSTOM_SETTING)
            }
        }
    }

    override fun createViewModel(): BaseViewModel<*>? {
        return null
    }
}
