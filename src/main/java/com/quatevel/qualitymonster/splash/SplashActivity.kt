/*
 * Shows a splash screen with a scale-in logo and a spinning image, then decides how to start the
 * app from a consent flag stored under "agreement_dialog_show" in the "data" preferences. After
 * 800 ms, if that flag is set, it loads app config and, in the config callback, starts crash
 * reporting, Umeng and the other SDKs; if it is not set, it shows a privacy dialog and repeats the
 * same work on dismissal when consent was given, or finishes otherwise. initData separately
 * fetches config, version control and payment config when consent already exists, and observes the
 * version result. The static goHome ignores an activity that is already finishing, so several
 * delayed callers can race without opening home twice.
 */
package com.quatevel.qualitymonster.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import config.AdConfigProvider
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.quatevel.qualitymonster.application.GossipApplication
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.UnitNoOpFunction
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.coin_center.fragment.ObserverDispatcher
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.home.dialog.PrivacyDialog
import com.quatevel.qualitymonster.mvvm.AppStoreChannelManager
import com.quatevel.qualitymonster.mvvm.viewmodel.alipayConfigCoroutine
import com.quatevel.qualitymonster.mvvm.viewmodel.AppConfigSaver
import com.quatevel.qualitymonster.mvvm.viewmodel.AppConfigViewModel
import com.quatevel.qualitymonster.mvvm.viewmodel.NoOpErrorHandler
import deviceinfo.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity() {
    val splashDelay = 6000L
    /**
     * Inflates the layout and checks four required children in order; missingId always holds the
     * ID last looked up, so the exception names the first absent view. For example, if the
     * container is found but the spinning image is not, missingId is 2131231112 when it throws.
     * The fourth view is checked but not kept in the binding.
     */
    val binding: ActivitySplashBinding by lazy {
        val view = layoutInflater.inflate(2131427376, null, false)
        var missingId = 2131230969
        val container = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
        if (container != null) {
            missingId = 2131231112
            val spinImage = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
            if (spinImage != null) {
                missingId = 2131231157
                val logoImage = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                if (logoImage != null) {
                    missingId = 2131231695
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                        return@lazy ActivitySplashBinding(view as ConstraintLayout, container, spinImage, logoImage)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    private val viewModel by lazy {
        ViewModelProvider(this)[AppConfigViewModel::class.java]
    }
    private val privacyDialog by lazy {
        PrivacyDialog(this)
    }

    override fun initView() {
        with(binding) {
            // The literal is on the left, so a null channel compares false and takes the second
            // image.
            logoImage.setImageResource(if ("pikaqiu" == AppUtils.getChannel()) 2131623937 else 2131165639)

            // 初始设置：缩放值为0
            logoImage.scaleX = 0f
            logoImage.scaleY = 0f
            spinImage.scaleX = 0f
            spinImage.scaleY = 0f

            // 缩放从0到1的动画
            val scaleXAnim1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
            val scaleYAnim1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
            val rotationAnim = PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f)

            // Both scale animators share the same value holders and the same 30 ms delay and 300
            // ms length, so the AnimatorSet below grows the two images in step.
            val spinAnim1 = ObjectAnimator.ofPropertyValuesHolder(spinImage, scaleXAnim1, scaleYAnim1).apply {
                duration = 300L
                interpolator = LinearInterpolator()
                startDelay = 30L
            }

            val logoAnim1 = ObjectAnimator.ofPropertyValuesHolder(logoImage, scaleXAnim1, scaleYAnim1).apply {
                duration = 300L
                interpolator = LinearInterpolator()
                startDelay = 30L
            }

            AnimatorSet().apply {
                playTogether(logoAnim1, spinAnim1)
                start()
            }

            // 旋转动画
            val spinAnim2 = ObjectAnimator.ofPropertyValuesHolder(spinImage, rotationAnim).apply {
                duration = 5000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                startDelay = 300L
            }
            spinAnim2.start()

            // 延迟 + 切换线程
            GlobalScope.launch {
                // Waits on a background coroutine, then returns to the main thread because the
                // preferences check leads to dialog and view work.
                delay(800)
                withContext(Dispatchers.Main) {
                    // The activity may have been closed during the delay; returning here keeps a
                    // dialog from being shown on a dead window.
                    if (isDestroyed || isFinishing) return@withContext
                    val dataShared = getSharedPreferences("data",Context.MODE_PRIVATE)
                    // Defaults to false, so a first launch with no stored value takes the
                    // privacy-dialog branch.
                    val isAgree = dataShared?.getBoolean("agreement_dialog_show",false) ?: false
                    if (isAgree) {
                        // 已同意 → 初始化 SDK 和数据
                        viewModel.appConfig(AppUtils.getChannel()) {
                            if (AppUtils.context is GossipApplication) {
                                (AppUtils.context as GossipApplication).initCrashReport()
                            }
                            initUmeng()
                            initSdks(this@SplashActivity)
                            // Read after initSdks has run; when the flag is set, home opens 800 ms
                            // later from here, and goHome's own guard stops a second open.
                            if (TtAdHelper.sdkInitFailed) {
                                GlobalScope.launch {
                                    delay(800)
                                    withContext(Dispatchers.Main) {
                                        goHome(this@SplashActivity)
                                    }
                                }
                            }
                        }
                    } else {
                        // 未同意 → 弹隐私协议对话框
                        if (!isDestroyed && !isFinishing) {
                            privacyDialog.show()
                            // The flag is read again on dismissal so whatever the dialog stored
                            // decides the branch; a declined dialog closes the splash.
                            privacyDialog.setOnDismissListener { dialog ->
                                val dataShared1 = getSharedPreferences("data", Context.MODE_PRIVATE)
                                val isAgree1 = dataShared1?.getBoolean("agreement_dialog_show",false) ?: false
                                if (isAgree1) {
                                    // initData skipped these fetches when consent was missing at
                                    // creation, so this branch makes the same requests once
                                    // consent is given here.
                                    viewModel.appVersionControl(AppUtils.getChannel())
                                    viewModel.appConfig(AppUtils.getChannel()){
                                        if (AppUtils.context is GossipApplication) {
                                            (AppUtils.context as GossipApplication).initCrashReport()
                                        }
                                        initUmeng()
                                        initSdks(this@SplashActivity)
                                    }
                                    val channel = AppUtils.getChannel()
                                    val packageName2 = AppUtils.getPackageName2()
                                    // With no channel the payment config request is skipped; the
                                    // app store data is still fetched.
                                    if (channel != null) {
                                        viewModel.launchDataWithLifecycle(
                                            { viewModel.alipayConfigCoroutine(channel, packageName2) },
                                            AppConfigSaver,
                                            false,
                                            false,
                                            onError = NoOpErrorHandler
                                        )
                                    }
                                    AppStoreChannelManager.fetchAppStoreData()
                                }
                                else {
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Instance form of the companion goHome, for callers holding this activity.
     */
    fun goHome() = goHome(this)

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun goHome(activity: SplashActivity) {
            with(activity) {
                // A splash already closing, left by back or by an earlier goHome, opens no home.
                if (isFinishing || isDestroyed) return
                // Clears the container's children before starting home; finish() removes the
                // splash from the back stack.
                binding.container.removeAllViews()
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }

        /**
         * 初始化友盟统计
         */
        private fun initUmeng() {
            // Does nothing unless the context is GossipApplication. Exceptions are printed, not
            // rethrown, so the splash flow goes on.
            if (AppUtils.context is GossipApplication) {
                val application = AppUtils.context as GossipApplication
                try {
                    // Manual page mode means pages are counted only through onPageStart and
                    // onPageEnd, which onResume and onPause call with matching names.
                    UMConfigure.setLogEnabled(false)
                    UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "Umeng", 1, "")
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 初始化 SDK（广告等）
         */
        private fun initSdks(activity: SplashActivity) {
            // Each step runs only when the context is GossipApplication. A failing TtAdHelper.init
            // is caught and printed, so the guarded, third-party and ad-config setup still runs
            // after it.
            if (AppUtils.context is GossipApplication) {
                try {
                    TtAdHelper.init(UnitNoOpFunction)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                GossipApplication.initGuardedSdks()
                GossipApplication.initThirdPartySdks()
                AdConfigProvider.init()
            }
        }
    }

    override fun createContentView(): View {
        // First use of the lazy binding, so a missing required view throws here.
        return binding.root
    }

    override fun initData() {
        val dataShared = getSharedPreferences("data",Context.MODE_PRIVATE)
        val isAgree = dataShared?.getBoolean("agreement_dialog_show",false) ?: false
        // Only runs network work when consent already exists; version control is requested inside
        // the config callback, after config has loaded.
        if (isAgree) {
            viewModel.appConfig(AppUtils.getChannel()){
                viewModel.appVersionControl(AppUtils.getChannel())
            }
            val channel = AppUtils.getChannel()
            val packageName2 = AppUtils.getPackageName2()
            if (channel != null) {
                viewModel.launchDataWithLifecycle(
                    { viewModel.alipayConfigCoroutine(channel, packageName2) },
                    AppConfigSaver,
                    false,
                    false,
                    onError = NoOpErrorHandler
                )
            }
            AppStoreChannelManager.fetchAppStoreData()
        }
        // Observed with this activity as lifecycle owner, so results stop being delivered once it
        // is destroyed.
        viewModel.appVersionLiveData.observe(this, ObserverDispatcher(this, 8))
    }

    override fun onPause() {
        super.onPause()
        // Ends the page with the same name that onResume started, as manual page mode needs
        // matched pairs.
        MobclickAgent.onPageEnd("欢迎页面")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("欢迎页面")
    }
}
