/*
 * Presents the face-code detail page as tabs over a ViewPager2. initView requests a full-screen
 * video ad, sets the title and back icon, and launches the view model's detail request, whose
 * result goes to FaceCodeGroupHandler. initData observes facData with FaceCodeObserver, which
 * reaches the views through binding. onResume and onPause bracket the visit for MobclickAgent page
 * statistics, and onDestroy removes the facData observers.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.mvvm.viewmodel.FaceCodeDetailRequest
import com.quatevel.qualitymonster.mvvm.viewmodel.FaceCodeGroupHandler
import com.quatevel.qualitymonster.mvvm.viewmodel.FaceCodeViewModel
import com.quatevel.qualitymonster.mvvm.viewmodel.ServerErrorToastHandler

class FaceCodeDetailActivity : BaseActivity() {
    /**
     * Builds the binding only when all five children exist. The first missing one stops the
     * lookups, and its id appears in the thrown exception.
     */
    val viewBinding: TabPagerBinding by lazy {
        val view = layoutInflater.inflate(2131427362, null, false)
        var missingId = 0

        // 查找必需的子 View，并记录其 ID 用于报错
        fun <T : View> findRequired(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById(view, id)
        }

        run {
            val adContainer = findRequired<FrameLayout>(2131230966) ?: return@run
            val icon = findRequired<AppCompatImageView>(2131231051) ?: return@run
            val tabs = findRequired<TabLayout>(2131231472) ?: return@run
            val title = findRequired<AppCompatTextView>(2131231664) ?: return@run
            val viewPager = findRequired<ViewPager2>(2131231796) ?: return@run
            return@lazy TabPagerBinding(view as ConstraintLayout, adContainer, icon, tabs, title, viewPager)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /** The binding under the name FaceCodeObserver uses. */
    val binding: TabPagerBinding get() = viewBinding
    private val viewModel by lazy { ViewModelProvider(this).get(FaceCodeViewModel::class.java) }

    override fun initView() {
        // The ad load is started before the title and listeners are set. It passes true as the
        // third argument, where the other two screens here pass false.
        TtAdHelper.getInstance()
            .loadFullScreenVideoAd(
                NoOpAction,
                this,
                true,
                FaceCodeViewSetter(this),
                FaceCodeClearAction(this),
                null,
                true
            )
        viewBinding.title.text = "专属捏脸"
        // The top-left icon works as a back button and simply closes the activity.
        viewBinding.icon.setOnClickListener {
            finish()
        }


        // Fires the detail request during initView, with both toast and dialog enabled. Success
        // goes to FaceCodeGroupHandler built around the same view model, and errors go to
        // ServerErrorToastHandler.
        viewModel.launchDataWithLifecycle(
            request = { viewModel.FaceCodeDetailRequest() },
            success = FaceCodeGroupHandler(viewModel),
            toast = true,
            dialog = true,
            onError = ServerErrorToastHandler
        )


        // 添加Tab切换监听
        viewBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun createContentView(): View? {
        return viewBinding.root
    }

    override fun initData() {
        viewModel.facData.observe(this, FaceCodeObserver(this, 0))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.facData.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // The same page name goes to onPageStart and onPageEnd, so the two calls pair up for each
        // visit.
        MobclickAgent.onPageStart("捏脸码详情页面")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("捏脸码详情页面")
    }
}
