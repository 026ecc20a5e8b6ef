package com.quatevel.qualitymonster.home.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentHomeBinding
import com.umeng.analytics.MobclickAgent
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.dialog.TaskDialog
import com.quatevel.qualitymonster.mvvm.viewmodel.MainViewModel
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import deviceinfo.AppUtils
import util.ViewUtils

/**
 * The framework re-creates fragments through the no-argument constructor, so after process death
 * or a configuration change fragmentBlock falls back to the empty default block.
 */
class HomeFragment(val fragmentBlock: () -> Unit = {}) : BaseFragment() {

    // Inflated once, on first access, and kept for this fragment instance, so rootView() hands
    // back the same view tree each time it is called.
    val viewBinding: FragmentHomeBinding by lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    private fun bindSuperGyro() {
        viewBinding.superGyroItem.icon.setImageResource(2131165409)
        (viewBinding.superGyroItem.shapeImage as AppCompatTextView).setText("超级陀螺仪")
        viewBinding.superGyroItem.text.text = "Super Gyro"
        viewBinding.superGyroItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-陀螺仪")
            viewScaleAnim(it)
            // No permission check here, unlike the other feature items; only the network and
            // activation query gate this action.
            taskCompleteByNet(GyroToggleAction(this))
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindSuperSound() {
        viewBinding.superSoundItem.icon.setImageResource(2131165594)
        (viewBinding.superSoundItem.shapeImage as AppCompatTextView).setText("解锁超高音质")
        viewBinding.superSoundItem.text.text = "Super Sound"

        viewBinding.superSoundItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-超高音质")
            viewScaleAnim(it)
            // All three permissions must be granted; if any one is missing, the explanation dialog
            // is shown instead.
            if (this.checkPermissionAllGranted(activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ))
            ) {
                taskCompleteByNet(
                    SoundToggleAction(this)
                )
            } else {
                // With no context (fragment detached), neither the action nor the dialog runs, and
                // the tap does nothing beyond the analytics event and the animation.
                context?.let { it1 ->
                    val builder = AlertDialog.Builder(it1)
                    builder.setMessage("授权存储权限,解锁专业画质")
                        .setNegativeButton(
                            "取消"
                        ) { dialog, which -> }
                        .setPositiveButton("去授权") { dialog, which ->
                            requestMultiplePermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE
                                ),
                                permissionCallback = object : PermissionResultCallback {
                                    // A granted result runs the permission variant of the action,
                                    // not the one used when permissions were already held. A
                                    // denial only shows a toast asking the user to enable them in
                                    // settings.
                                    override fun onResult(granted: Boolean) {
                                        if (granted) {
                                            taskCompleteByNet(
                                                SoundPermissionToggleAction(this@HomeFragment)
                                            )
                                        } else {
                                            "请跳转设置手动开启".showCenterToast()
                                        }
                                    }
                                })
                        }.create()
                    builder.show()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindAllUnLocking() {
        viewBinding.unlockAllItem.icon.setImageResource(2131165583)
        (viewBinding.unlockAllItem.shapeImage as AppCompatTextView).setText("解锁全部画质")
        viewBinding.unlockAllItem.text.text = "Unlock All"

        viewBinding.unlockAllItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-解锁全部")
            viewScaleAnim(it)
            // Same gate and dialog flow as the other feature items. Only the action run on success
            // differs.
            if (this.checkPermissionAllGranted(activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ))
            ) {
                taskCompleteByNet(
                    AllUnlockCallback(this)
                )
            } else {
                context?.let { it1 ->
                    val builder = AlertDialog.Builder(it1)
                    builder.setMessage("授权存储权限,解锁专业画质")
                        .setNegativeButton(
                            "取消"
                        ) { dialog, which -> }
                        .setPositiveButton("去授权") { dialog, which ->
                            requestMultiplePermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE
                                ),
                                permissionCallback = object : PermissionResultCallback {
                                    override fun onResult(granted: Boolean) {
                                        if (granted) {
                                            taskCompleteByNet(
                                                AllUnlockPermissionCallback(this@HomeFragment)
                                            )
                                        } else {
                                            "请跳转设置手动开启".showCenterToast()
                                        }
                                    }
                                })
                        }.create()
                    builder.show()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindAnti120FPS() {
        viewBinding.antiAliasItem.icon.setImageResource(2131165572)
        (viewBinding.antiAliasItem.shapeImage as AppCompatTextView).setText("抗锯齿+120帧")
        viewBinding.antiAliasItem.text.text = "Anti-Aliasing"
        viewBinding.antiAliasItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-抗锯齿+120帧")
            viewScaleAnim(it)
            if (this.checkPermissionAllGranted(activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ))
            ) {
                taskCompleteByNet(AntiAliasCallback(this))
            } else {
                context?.let { it1 ->
                    val builder = AlertDialog.Builder(it1)
                    builder.setMessage("授权存储权限,解锁专业画质")
                        .setNegativeButton(
                            "取消"
                        ) { dialog, which -> }
                        .setPositiveButton("去授权") { dialog, which ->
                            requestMultiplePermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE
                                ),
                                permissionCallback = object : PermissionResultCallback {
                                    override fun onResult(granted: Boolean) {
                                        if (granted) {
                                            taskCompleteByNet(AntiAliasPermissionCallback(this@HomeFragment))
                                        } else {
                                            "请跳转设置手动开启".showCenterToast()
                                        }
                                    }
                                })
                        }.create()
                    builder.show()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindUHD120FPS() {
        viewBinding.uhdItem.icon.setImageResource(2131165561)
        (viewBinding.uhdItem.shapeImage as AppCompatTextView).setText("超高清+120帧")
        viewBinding.uhdItem.text.text = "UHD Quality"
        viewBinding.uhdItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-超高清+120帧")
            viewScaleAnim(it)
            if (this.checkPermissionAllGranted(activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ))
            ) {
                taskCompleteByNet(Uhd120Callback(this))
            } else {
                context?.let { it1 ->
                    val builder = AlertDialog.Builder(it1)
                    builder.setMessage("授权存储权限,解锁专业画质")
                        .setNegativeButton(
                            "取消"
                        ) { dialog, which -> }
                        .setPositiveButton("去授权") { dialog, which ->
                            requestMultiplePermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE
                                ),
                                permissionCallback = object : PermissionResultCallback {
                                    override fun onResult(granted: Boolean) {
                                        if (granted) {
                                            taskCompleteByNet(RetryUhd120Callback(this@HomeFragment))
                                        } else {
                                            "请跳转设置手动开启".showCenterToast()
                                        }
                                    }
                                })
                        }.create()
                    builder.show()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindFluency120FPS() {
        viewBinding.fluencyItem.icon.setImageResource(2131165550)
        (viewBinding.fluencyItem.shapeImage as AppCompatTextView).setText("流畅+120帧")
        viewBinding.fluencyItem.text.text = "Fluency Quality"
        viewBinding.fluencyItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-流畅+120帧")
            viewScaleAnim(it)
            if (this.checkPermissionAllGranted(activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ))
            ) {
                taskCompleteByNet(Fluency120Callback(this))
            } else {
                context?.let { it1 ->
                    val builder = AlertDialog.Builder(it1)
                    builder.setMessage("授权存储权限,解锁专业画质")
                        .setNegativeButton(
                            "取消"
                        ) { dialog, which -> }
                        .setPositiveButton("去授权") { dialog, which ->
                            requestMultiplePermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE
                                ),
                                permissionCallback = object : PermissionResultCallback {
                                    override fun onResult(granted: Boolean) {
                                        if (granted) {
                                            taskCompleteByNet(Fps120ToggleAction(this@HomeFragment))
                                        } else {
                                            "请跳转设置手动开启".showCenterToast()
                                        }
                                    }
                                })
                        }.create()
                    builder.show()
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDeviceModel() {
        viewBinding.deviceModelItem.icon.setImageResource(2131165408)
        (viewBinding.deviceModelItem.endView as AppCompatTextView).text = "设备型号"
        (viewBinding.deviceModelItem.middleView as AppCompatTextView).text = "${Build.BRAND} ${Build.MODEL}"
        viewBinding.deviceModelItem.layout.setOnClickListener {
            viewScaleAnim(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCpuInfo() {
        viewBinding.cpuInfoItem.icon.setImageResource(2131165528)
        (viewBinding.cpuInfoItem.endView as AppCompatTextView).text = "CPU信息"
        (viewBinding.cpuInfoItem.middleView as AppCompatTextView).text = Build.HARDWARE
        viewBinding.cpuInfoItem.layout.setOnClickListener {
            viewScaleAnim(it)
        }


    }


    private fun bindMainBoard() {
        viewBinding.mainBoardItem.icon.setImageResource(2131165517)
        (viewBinding.mainBoardItem.endView as AppCompatTextView).text = "主板信息"
        (viewBinding.mainBoardItem.middleView as AppCompatTextView).text = Build.BOARD
        viewBinding.mainBoardItem.layout.setOnClickListener {
            viewScaleAnim(it)

        }
    }

    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    // Only MainViewModel is handed to the base class. viewModelTask is created separately and is
    // not returned here.
    override fun getChildData(): BaseViewModel<out NetMvvmBase>? {
        return viewModel
    }

    @SuppressLint("SetTextI18n")
    private fun bindConfigReset() {
        viewBinding.configResetItem.icon.setImageResource(2131165539)
        (viewBinding.configResetItem.endView as AppCompatTextView).text = "还原画质"
        (viewBinding.configResetItem.middleView as AppCompatTextView).text = "Restore "
        viewBinding.configResetItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-还原")
            viewScaleAnim(it)
            // The reset action goes through the same permission gate as the unlock items.
            if (this.checkPermissionAllGranted(activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ))
            ) {
                taskCompleteByNet(ConfigResetCallback(this))
            } else {
                context?.let { it1 ->
                    val builder = AlertDialog.Builder(it1)
                    builder.setMessage("授权存储权限,解锁专业画质")
                        .setNegativeButton(
                            "取消"
                        ) { dialog, which -> }
                        .setPositiveButton("去授权") { dialog, which ->
                            requestMultiplePermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE
                                ),
                                permissionCallback = object : PermissionResultCallback {
                                    override fun onResult(granted: Boolean) {
                                        if (granted) {
                                            taskCompleteByNet(ConfigResetPermissionCallback(this@HomeFragment))
                                        } else {
                                            "请跳转设置手动开启".showCenterToast()
                                        }
                                    }
                                })
                        }.create()
                    builder.show()
                }
            }
        }
    }

    // Each call builds a new animator that scales from 1.0 down to 0.8 and back to 1.0 over 300 ms
    // at constant speed. It always starts from 1.0, whatever the view's current scale.
    @SuppressLint("Recycle")
    private fun viewScaleAnim(view: View) {
        val holder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.8f, 1.0f)
        val holder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.8f, 1.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2)
        animator.setDuration(300)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    private fun bindHomeAd() {
        // The banner is requested only when the real in-store flag is set and the device is OPPO
        // or vivo. On any other device the container is left as laid out.
        if (AppGlobals.config.hasRealInStore()) {
            if (AppUtils.isOppo() || AppUtils.isVivo()) {
                activity?.let {
                    TtAdHelper.instance.loadNativeExpressAd(
                        {},
                        BannerViewAction(this),
                        it,
                        {
                            // The fourth lambda empties and hides the ad container, so no blank
                            // space stays where the banner would go.
                            viewBinding.adContainer.removeAllViews()
                            viewBinding.adContainer.visibility = View.GONE
                        },
                        null
                    )
                }
            }
        }
    }

    override fun rootView(): View {
        return viewBinding.root
    }

    override fun initArgs(arguments: Bundle) {

    }

    override fun initData() {
    }

    // Every listener and visibility is set here, once per call. initData is empty, so nothing in
    // these bindings depends on loaded data.
    override fun initEvent() {

        bindDeviceModel()
        bindMainBoard()
        bindConfigReset()
        bindCpuInfo()
        bindFluency120FPS()
        bindUHD120FPS()
        bindAnti120FPS()
        bindAllUnLocking()
        bindSuperSound()
        bindSuperGyro()
        bindTetentChannelUiStyle()
        bindHomeAd()
        bindQuickEnterPubg()
    }

    private fun bindQuickEnterPubg() {
        viewBinding.quickEnterPubg.setOnClickListener {
            ViewUtils.openFloatingSetting(activity, false)
        }
    }


    private fun bindTetentChannelUiStyle() {
        // With the local in-store switch off, the channel group is hidden only for the
        // "yingyongbao" channel, and the quick-enter button and in-store view are always hidden.
        if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
            if ("yingyongbao" == AppUtils.getChannel()) {
                viewBinding.channelGroup.visibility = View.GONE
            } else {
                viewBinding.channelGroup.visibility = View.VISIBLE
            }
            viewBinding.quickEnterPubg.visibility = View.GONE
            viewBinding.inStoreView.visibility = View.GONE
        } else {
            // This branch never touches quickEnterPubg, so it keeps whatever visibility the layout
            // gives it.
            viewBinding.channelGroup.visibility = View.VISIBLE
            viewBinding.inStoreView.visibility = View.VISIBLE
        }
    }


    override fun onResume() {
        super.onResume()
        // The page name must match the one passed to onPageEnd in onPause, or the analytics page
        // session is not paired.
        MobclickAgent.onPageStart("首页fragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("首页fragment")
    }


    fun showTaskDialog() {
        // When the in-store switch is off, only the success toast is shown and the dialog is never
        // opened.
        if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
            "亲已配置成功哦~😙".showCenterToast()
            return
        }
        // A null activity compares as not false, so a missing activity returns here just like a
        // destroyed or finishing one.
        if (activity?.isDestroyed != false || activity?.isFinishing != false) return
        taskDialog?.show()

    }

    // lazy keeps its first result, so if context is null at first access, taskDialog stays null
    // for this fragment instance and show() is skipped through the safe call.
    private val taskDialog: TaskDialog? by lazy {
        context?.let {
            TaskDialog(
                it,
                OpenTaskAction(this)
            )
        }
    }
    private val viewModelTask: TaskViewModel by lazy {
        ViewModelProvider(this).get(TaskViewModel::class.java)
    }


    private fun loadRewardAd() {
        if (AppUtils.isOppo() || AppUtils.isVivo()) {
            if (AppGlobals.config.hasRealInStore()) {
                // Skips loading when a reward video is already loaded, so repeated taps do not
                // stack requests.
                if (!ViewUtils.isRewardLoaded()) {
                    activity?.let {
                        TtAdHelper.instance.loadFullScreenVideoAd(
                            {},
                            it,
                            true,
                            ShowViewCallback(this),
                            SaveLocalStateAction,
                            null,
                            true
                        )
                    }
                }
            }
        }
    }

    // Three outcomes. Switch off: toast msg and preload a reward ad. Switch on with game set: run
    // callback only if the game package is installed. Switch on without game: open the task
    // dialog.
    internal fun realCheckLogic(msg: String, game: Boolean, callback: () -> Unit) {
        if (AppGlobals.config.hasInStoreWithLocalOpen()) {
            if (game) {
                val context = context
                val hasApp = !TextUtils.isEmpty("com.tencent.tmgp.pubgmhd")
                var isInstalled = false
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // so reaching the next line is what marks it as installed.
                    context?.packageManager?.getApplicationInfo("com.tencent.tmgp.pubgmhd", 0)
                    isInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                    // game is not installed
                }
                if (hasApp && isInstalled) {
                    callback.invoke()
                } else {
                    // Not installed: hands the package name to ViewUtils.startApp and asks the
                    // user to install the game first. callback is not run.
                    ViewUtils.startApp(getContext(), "com.tencent.tmgp.pubgmhd")
                    "请先安装游戏".showCenterToast()
                }
                // Ends the game branch so the task dialog is not also shown.
                return
            }
            showTaskDialog()
        } else {
            msg.showCenterToast()
            loadRewardAd()

        }
    }

    private fun taskCompleteByNet(callback: (Boolean) -> Unit) {
        // Offline: a toast is shown and callback is never invoked, so callers get neither true nor
        // false.
        if (!AppUtils.isNetworkAvailable()) {
            "请检查你的网络哦~😯".showCenterToast()
            return
        }
        // Activation is looked up by device ID, and the result reaches callback through
        // InStoreGate.
        viewModelTask.queryActivationState(
            AppUtils.getDeviceId(),
            InStoreGate(callback)
        )
    }


    // Reduces the query result to one Boolean. A null value, null data or inactive data all give
    // false, and only active data gives true.
    class InStoreGate(private val action: (Boolean) -> Unit) : Observer<ActivationState> {
        override fun onChanged(value: ActivationState?) {
            if (value?.data != null && value.data?.isActive() == true) {
                action.invoke(true)
            } else {
                action.invoke(false)
            }
        }

    }


    companion object
}
