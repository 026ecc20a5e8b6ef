/*
 * Base activity whose final onCreate runs a fixed sequence: router injection, registration in
 * AppUtils.activities, a shared shell layout with title bar and content container, edge-to-edge
 * insets, then the subclass's content view, initViews and initData. Subclasses supply the content
 * layout, the view model and the two init hooks. Any pageEvent emission from the view model
 * finishes the activity, and onDestroy undoes the registration and the observer. Helpers add one
 * fragment, set the title and run rotate or scale animations.
 */
package com.bribelia.module_business_base.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.bribelia.module_business_base.R
import com.bribelia.module_business_base.databinding.BbcActivityBaseBinding
import com.bribelia.module_business_base.fragment.BaseFragment
import com.quatevel.module_net.mvvm.BaseViewModel
import com.gyf.immersionbar.ktx.immersionBar
import com.therouter.TheRouter
import deviceinfo.AppUtils

/**
 * 这个是mvvm架构的activity基类
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so the title bar and
     * container touched later are the views on screen.
     */
    val baseBinding by lazy {
        BbcActivityBaseBinding.inflate(layoutInflater)
    }

    private val inflater by lazy {
        LayoutInflater.from(this)
    }

    // 新权限请求API（替代已废弃的onActivityResult方式）,单个请求
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    // 新权限请求API（替代已废弃的onActivityResult方式）,多个权限请求
    private val multiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    /**
     * Does nothing if this fragment is already added or the container already holds any fragment,
     * so only the first call has effect. commitAllowingStateLoss lets it run after state is saved,
     * but then the add is not kept in saved state.
     */
    fun addFragment(currentFragment: BaseFragment) {
        //fragment动态加入到activity 里面
        if(!currentFragment.isAdded && supportFragmentManager.findFragmentById(R.id.container_fragment) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container_fragment, currentFragment)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * On API 34 and above, fontScale is forced to 1.0 so the system font size setting does not
     * resize text. Below that, the configuration is left as is.
     */
    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        newBase?.let { context ->
            if (Build.VERSION.SDK_INT >= 34 /* android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE */) {
                val res = context.resources
                val c = res.configuration
                c.fontScale = 1.0f
                applyOverrideConfiguration(c)
            }
        }
    }

    /** 开启沉浸式布局，并按需为根布局留出系统栏的间距 */
    fun setupEdgeToEdge(applyInsets: Boolean? = true, fitTop: Boolean? = true, fitBottom: Boolean? = true) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Null counts as false here and for fitTop/fitBottom. Example: a 24px status bar with
        // fitTop false gives top padding 0, so content draws under it.
        if (applyInsets == true) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    systemBars.left,
                    if (fitTop == true) systemBars.top else 0,
                    systemBars.right,
                    if (fitBottom == true) systemBars.bottom else 0
                )
                // Insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }

    /** 旋转动画，无限循环 */
    fun startRotateAnimation(view: AppCompatImageView?, duration: Long?) {
        // Always true, so the rotation always repeats forever.
        val repeat: Boolean? = true
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ROTATION, 0.0f, 360.0f)
        )
        // A null duration throws here; there is no default as in startScaleAnimation.
        animator.duration = duration!!
        animator.interpolator = LinearInterpolator()
        if (repeat == true) {
            // The rotation restarts forever.
            animator.repeatCount = ObjectAnimator.INFINITE
        }
        animator.start()
    }

    /** 缩放动画 */
    fun startScaleAnimation(targetView: View, repeat: Boolean? = false, duration: Long? = 300L) {
        // With the 300ms default and a linear interpolator, the view shrinks to 0.8 in 150ms and
        // grows back in 150ms.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            targetView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.8f, 1.0f)
        )
        animator.duration = duration ?: 300L
        animator.interpolator = LinearInterpolator()
        if (repeat == true) {
            animator.repeatCount = ObjectAnimator.INFINITE
        }
        animator.start()
    }

    /**
     * Replaces whatever the container held before, so only one custom root is shown.
     */
    open fun bindCustomContentView(customRootView: View) {
        baseBinding.contentContainer.removeAllViews()
        baseBinding.contentContainer.addView(customRootView)
    }

    /** 显示或隐藏标题栏，并设置状态栏与导航栏 */
    fun showTitleBar(show: Boolean?) {
        // Both branches use dark status-bar icons and a transparent navigation bar. Only the
        // status bar color differs: white with the title bar shown, transparent without it.
        if (show == true) {
            baseBinding.titleBar.visibility = View.VISIBLE
            immersionBar {
                statusBarDarkFont(true)
                statusBarColor(R.color.white)
                navigationBarColor(R.color.color_00000000)
                fitsSystemWindows(true)
            }
        } else {
            baseBinding.titleBar.visibility = View.GONE
            immersionBar {
                statusBarDarkFont(true)
                statusBarColor(R.color.color_00000000)
                navigationBarColor(R.color.color_00000000)
                fitsSystemWindows(true)
            }
        }
    }

    fun setPageTitle(pageTitle: String) {
        baseBinding.titleText.text = pageTitle
    }

    fun setRootFitsSystemWindows(fits: Boolean?) {
        // After setContentView, the first child of android.R.id.content is baseBinding.root. A
        // null fits throws.
        val content = findViewById<View>(android.R.id.content) as ViewGroup
        val childAt = content.getChildAt(0)
        if (childAt != null) {
            childAt.fitsSystemWindows = fits!!
        }
    }

    abstract fun createViewModel(): BaseViewModel<*>?

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        AppUtils.activities.add(this)
        setContentView(baseBinding.root)
        setupEdgeToEdge()
        // The custom content is attached before initViews, so subclasses can look up their views
        // there.
        bindCustomContentView(createCustomContentView())
        showTitleBar(true)
        baseBinding.backButton.setOnClickListener { finish() }
        // The observer is tied to this activity's lifecycle.
        createViewModel()?.uiEvents?.pageEvent?.observe(this) { finish() }
        setRootFitsSystemWindows(true)
        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.activities.remove(this)
        // Removes this activity's observers from the pageEvent returned by this later
        // createViewModel call.
        createViewModel()?.uiEvents?.pageEvent?.removeObservers(this)
    }

    abstract fun initViews()

    abstract fun initData()

    abstract fun createCustomContentView(): ConstraintLayout

}
