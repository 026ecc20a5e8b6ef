/*
 * Shows an About page with a title, the app's version name and a few tappable rows. initData fills
 * the texts and attaches every click listener to the views that createCustomContentView hands to
 * the base activity as the page content.
 */
package com.quatevel.qualitymonster.about

import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import click.DebounceClickListener
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import com.quatevel.qualitymonster.databinding.ActivityAboutBinding
import deviceinfo.AppUtils

class AboutActivity : BaseActivity() {
    /**
     * Inflated once, on first use. createCustomContentView and initData both read this property,
     * so the listeners are set on the same views that are shown.
     */
    val binding: ActivityAboutBinding by lazy {
        ActivityAboutBinding.inflate(layoutInflater)
    }
    override fun createViewModel(): BaseViewModel? {
        return null
    }

    override fun initViews() {

    }

    override fun initData() {
        setPageTitle("关于我们")
        binding.tvTitle.setText("关于我们")
        // The version text is "V" followed by AppUtils.getVersionName(), with no other formatting.
        binding.tvVersion.setText("版本号:  V" + AppUtils.getVersionName())
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvVersion.setOnClickListener(DebounceClickListener {

        })
        binding.llCheckUpdate.setOnClickListener(DebounceClickListener {

        })
        // Feedback only shows a short toast saying the operation is not supported.
        binding.llFeedback.setOnClickListener {
            Toast.makeText(this,"不支持的操作", Toast.LENGTH_SHORT).show()
        }
        binding.tvUserAgreement.setOnClickListener {
        }
        binding.tvPrivacyPolicy.setOnClickListener {
        }
    }

    override fun createCustomContentView(): ConstraintLayout {
        return binding.root
    }
}
