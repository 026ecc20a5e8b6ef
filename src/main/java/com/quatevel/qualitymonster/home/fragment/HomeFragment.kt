/*
 * Builds the home screen of feature tiles, device-info tiles and ad slots, and routes each feature
 * click through one chain. A click logs an analytics event and plays a press animation. It then
 * checks storage and phone permissions, or offers to request them in a dialog. After that,
 * taskCompleteByNet asks TaskViewModel for this device's activation state and passes the answer
 * through InStoreGate to a per-feature callback. Each callback calls realCheckLogic, which reads
 * AppGlobals.config.hasInStoreWithLocalOpen(). From there it either checks that the game package
 * is installed and runs the write step, shows the task dialog, or toasts and tries to load a
 * reward ad. The write step copies a bundled quality ini with ViewUtils.applyConfigFile on a
 * background coroutine below Android Q, and goes through androidManagerPermission on Q and later.
 */
package com.quatevel.qualitymonster.home.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentHomeBinding
import com.umeng.analytics.MobclickAgent
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.mvvm.viewmodel.MainViewModel
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity
import deviceinfo.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.ViewUtils

/**
 * The nested callback classes each hold a reference to this fragment so they can reach
 * viewBinding, realCheckLogic and androidManagerPermission after the asynchronous query returns.
 */
class HomeFragment(val fragmentBlock: () -> Unit = {}) : BaseFragment() {

    // Inflated once, on first access, and kept as the same instance for the fragment's lifetime;
    // every bind method and every nested callback reaches its views through it.
    val viewBinding: FragmentHomeBinding by lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    // Unlike the other feature tiles, the gyro tile asks for no storage or phone permission: a
    // click goes straight to the network and activation check with GyroToggleAction.
    @SuppressLint("SetTextI18n")
    private fun bindSuperGyro() {
        // shapeImage is cast to AppCompatTextView here and in the other feature tiles, so the item
        // layout must use that view type there or binding throws ClassCastException.
        viewBinding.superGyroItem.icon.setImageResource(2131165409)
        (viewBinding.superGyroItem.shapeImage as AppCompatTextView).setText("超级陀螺仪")
        viewBinding.superGyroItem.text.text = "Super Gyro"
        // The click sends the analytics event first, then starts the press animation, which runs
        // on its own while the activation check proceeds.
        viewBinding.superGyroItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-陀螺仪")
            viewScaleAnim(it)
            taskCompleteByNet(GyroToggleAction(this))
        }

    }

    // With all three permissions granted, the click runs SoundToggleAction after the activation
    // check. Otherwise a dialog offers to request them, and a grant runs
    // SoundPermissionToggleAction instead.
    @SuppressLint("SetTextI18n")
    private fun bindSuperSound() {
        viewBinding.superSoundItem.icon.setImageResource(2131165594)
        (viewBinding.superSoundItem.shapeImage as AppCompatTextView).setText("解锁超高音质")
        viewBinding.superSoundItem.text.text = "Super Sound"

        viewBinding.superSoundItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-超高音质")
            viewScaleAnim(it)
            // Read and write external storage and phone state are checked as one set; if the check
            // fails, the dialog path is taken.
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
                // With no context (fragment detached) no dialog is shown, and the click ends after
                // the animation.
                context?.let { it1 ->
                    val builder = AlertDialog.Builder(it1)
                    // AlertDialog closes itself on either button, so the empty 取消 handler only
                    // dismisses; 去授权 starts the runtime request, whose answer arrives later
                    // through PermissionResultCallback.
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
                                        // A denial only toasts; the tile keeps taking the dialog
                                        // path until the permissions are granted in system
                                        // settings.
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

    // Same flow as bindSuperSound, with AllUnlockCallback on the direct path and
    // AllUnlockPermissionCallback after a grant; both end in writing quality/AllUnlocking.ini or
    // in the all-files permission flow.
    @SuppressLint("SetTextI18n")
    private fun bindAllUnLocking() {
        viewBinding.unlockAllItem.icon.setImageResource(2131165583)
        (viewBinding.unlockAllItem.shapeImage as AppCompatTextView).setText("解锁全部画质")
        viewBinding.unlockAllItem.text.text = "Unlock All"

        viewBinding.unlockAllItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-解锁全部")
            viewScaleAnim(it)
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

    // Anti-aliasing tile: AntiAliasCallback when permissions are present,
    // AntiAliasPermissionCallback after a grant; both target quality/AntiAliasing120.ini.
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

    // UHD tile: Uhd120Callback when permissions are already present, Uhd120Callback2 after a
    // grant. Below API 29 the first hands the write to uhd120ConfigCoroutine, while the second
    // writes quality/UHD120.ini itself.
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
                                            taskCompleteByNet(Uhd120Callback2(this@HomeFragment))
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

    // Fluency tile: with permissions already granted, the gated result goes to onFluencyToggled;
    // after a grant through the dialog it goes to Fps120ToggleAction, so the two paths run
    // different handlers.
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
                // The lambda receives the gated activation flag from InStoreGate, the same value
                // the callback classes receive.
                taskCompleteByNet { onFluencyToggled(it) }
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

    // Info-only tile: the middle text is brand and model joined by one space, e.g. brand "A" and
    // model "B" show as "A B". The click only animates and sends no analytics event.
    @SuppressLint("SetTextI18n")
    private fun bindDeviceModel() {
        viewBinding.deviceModelItem.icon.setImageResource(2131165408)
        (viewBinding.deviceModelItem.endView as AppCompatTextView).text = "设备型号"
        (viewBinding.deviceModelItem.middleView as AppCompatTextView).text = "${Build.BRAND} ${Build.MODEL}"
        viewBinding.deviceModelItem.layout.setOnClickListener {
            viewScaleAnim(it)
        }
    }

    // Shows Build.HARDWARE as the CPU line; like the other info tiles, the click only animates.
    @SuppressLint("SetTextI18n")
    private fun bindCpuInfo() {
        viewBinding.cpuInfoItem.icon.setImageResource(2131165528)
        (viewBinding.cpuInfoItem.endView as AppCompatTextView).text = "CPU信息"
        (viewBinding.cpuInfoItem.middleView as AppCompatTextView).text = Build.HARDWARE
        viewBinding.cpuInfoItem.layout.setOnClickListener {
            viewScaleAnim(it)
        }


    }


    // Shows Build.BOARD; the click gives the press animation only, with no event or action.
    private fun bindMainBoard() {
        viewBinding.mainBoardItem.icon.setImageResource(2131165517)
        (viewBinding.mainBoardItem.endView as AppCompatTextView).text = "主板信息"
        (viewBinding.mainBoardItem.middleView as AppCompatTextView).text = Build.BOARD
        viewBinding.mainBoardItem.layout.setOnClickListener {
            viewScaleAnim(it)

        }
    }

    // Scoped to this fragment by ViewModelProvider(this), so it outlives configuration changes of
    // the fragment's view; it is returned from getChildData.
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun getChildData(): BaseViewModel<out NetMvvmBase>? {
        return viewModel
    }

    // Restore tile. With permissions, the gated result goes to onRestoreToggled; after a grant
    // through the dialog it goes to onRestoreRetryToggled.
    @SuppressLint("SetTextI18n")
    private fun bindConfigReset() {
        viewBinding.configResetItem.icon.setImageResource(2131165539)
        (viewBinding.configResetItem.endView as AppCompatTextView).text = "还原画质"
        (viewBinding.configResetItem.middleView as AppCompatTextView).text = "Restore "
        viewBinding.configResetItem.layout.setOnClickListener {
            MobclickAgent.onEvent(context, "event_normal_click", "首页fragment-还原")
            viewScaleAnim(it)
            if (this.checkPermissionAllGranted(activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ))
            ) {
                taskCompleteByNet { onRestoreToggled(it) }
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
                                            taskCompleteByNet { onRestoreRetryToggled(it) }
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

    // Scales both axes 1.0 → 0.8 → 1.0 over 300 ms with linear timing, so the keyframes fall at 0,
    // 150 and 300 ms and the view is at 0.9 around 75 ms. Each click starts a new animator without
    // cancelling one still running.
    @SuppressLint("Recycle")
    private fun viewScaleAnim(view: View) {
        val holder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.8f, 1.0f)
        val holder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.8f, 1.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2)
        animator.setDuration(300)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    // A native express ad is requested only when config.hasRealInStore() holds, AppUtils.isOppo()
    // or AppUtils.isVivo() is true, and an activity is attached. The fourth argument empties
    // adContainer and sets it to GONE.
    private fun bindHomeAd() {
        if (AppGlobals.config.hasRealInStore()) {
            if (AppUtils.isOppo() || AppUtils.isVivo()) {
                activity?.let {
                    TtAdHelper.instance.loadNativeExpressAd(
                        {},
                        BannerViewAction(this),
                        it,
                        {
                            viewBinding.adContainer.removeAllViews()
                            viewBinding.adContainer.visibility = View.GONE
                        },
                        null
                    )
                }
            }
        }
    }

    // Returning viewBinding.root inflates the binding here if nothing has accessed it yet.
    override fun rootView(): View {
        return viewBinding.root
    }

    override fun initArgs(bundle: Bundle?) {

    }

    override fun initData() {
    }

    // Sets up each tile once. bindTetentChannelUiStyle sets quickEnterPubg's visibility and
    // bindQuickEnterPubg its listener, so the two don't conflict. The companion's click forwarders
    // only work after this has run.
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

    // Unlike the tiles, this button sends no analytics event and plays no press animation.
    private fun bindQuickEnterPubg() {
        viewBinding.quickEnterPubg.setOnClickListener {
            ViewUtils.openFloatingSetting(activity, false)
        }
    }


    // With the local-open gate off, channelGroup is hidden only for the one channel string tested
    // here, and quickEnterPubg and inStoreView are hidden. With the gate on, channelGroup and
    // inStoreView are shown and quickEnterPubg keeps the visibility from its layout.
    private fun bindTetentChannelUiStyle() {
        if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
            if ("yingyongbao" == AppUtils.getChannel()) {
                viewBinding.channelGroup.visibility = View.GONE
            } else {
                viewBinding.channelGroup.visibility = View.VISIBLE
            }
            viewBinding.quickEnterPubg.visibility = View.GONE
            viewBinding.inStoreView.visibility = View.GONE
        } else {
            viewBinding.channelGroup.visibility = View.VISIBLE
            viewBinding.inStoreView.visibility = View.VISIBLE
        }
    }


    // onPageStart here and onPageEnd in onPause use the same page name, which the analytics
    // library needs to pair them into one page visit.
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("首页fragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("首页fragment")
    }


    // With the gate off the user gets only a toast; with it on, the lazily built task dialog is
    // shown if the activity is still usable.
    fun showTaskDialog() {
        if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
            "亲已配置成功哦~😙".showCenterToast()
            return
        }
        // activity?.isDestroyed != false is also true when activity is null, so a detached
        // fragment returns here as well as a destroyed or finishing activity.
        if (activity?.isDestroyed != false || activity?.isFinishing != false) return
        taskDialog?.show()

    }

    // Built once, on first access, from the context at that moment; if that context is null the
    // property stays null and taskDialog?.show() does nothing. The dialog gets OpenTaskAction as
    // its first action and EmptyAction as its second.
    private val taskDialog: AnimatedHintDialog? by lazy {
        context?.let {
            AnimatedHintDialog(
                it,
                OpenTaskAction(this),
                EmptyAction
            )
        }
    }
    // Scoped to this fragment; taskCompleteByNet sends the per-device activation query through it.
    private val viewModelTask: TaskViewModel by lazy {
        ViewModelProvider(this).get(TaskViewModel::class.java)
    }


    // A full-screen video ad is requested only when AppUtils.isOppo() or isVivo() is true,
    // config.hasRealInStore() holds, ViewUtils.isRewardLoaded() is false and an activity is
    // attached. ShowViewCallback and SaveLocalStateAction are handed to the loader.
    private fun loadRewardAd() {
        if (AppUtils.isOppo() || AppUtils.isVivo()) {
            if (AppGlobals.config.hasRealInStore()) {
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

    // Callers pass the gated activation flag as game. If the gate is on and the flag is true, it
    // checks the game package and runs callback. If the gate is on and the flag is false, it shows
    // the task dialog. If the gate is off, it toasts msg and tries a reward ad, whatever the flag.
    // Example: gate on, flag true, package present → callback runs the config write.
    internal fun realCheckLogic(msg: String, game: Boolean, callback: () -> Unit) {
        if (AppGlobals.config.hasInStoreWithLocalOpen()) {
            if (game) {
                val context = context
                val hasApp = !TextUtils.isEmpty("com.tencent.tmgp.pubgmhd")
                var isInstalled = false
                // getApplicationInfo throws NameNotFoundException for a package not on the device,
                // so reaching the next line means it was found. With a null context, the safe
                // calls skip the lookup without throwing and isInstalled still becomes true.
                try {
                    context?.packageManager?.getApplicationInfo("com.tencent.tmgp.pubgmhd", 0)
                    isInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                    // game is not installed
                }
                if (hasApp && isInstalled) {
                    callback.invoke()
                } else {
                    // With the package missing, callback is not run; ViewUtils.startApp is called
                    // for the package and a toast asks the user to install it.
                    ViewUtils.startApp(getContext(), "com.tencent.tmgp.pubgmhd")
                    "请先安装游戏".showCenterToast()
                }
                // This return keeps the game branch from falling through to showTaskDialog.
                return
            }
            showTaskDialog()
        } else {
            msg.showCenterToast()
            loadRewardAd()

        }
    }

    // When offline it only toasts and sends no query. Online, the device id goes to
    // activationStateQueryBlock and the answer reaches callback through InStoreGate, so callback
    // sees false whenever the gate is off.
    private fun taskCompleteByNet(callback: (Boolean) -> Unit) {
        if (!AppUtils.isNetworkAvailable()) {
            "请检查你的网络哦~😯".showCenterToast()
            return
        }
        viewModelTask.activationStateQueryBlock(
            AppUtils.getDeviceId(),
            InStoreGate(callback)
        )
    }


    // Any exception from either branch, including the super call, is caught and only its message
    // printed.
    override fun androidManagerPermission() {
        try {
            // On R and newer without all-files access, the settings screen opens and the method
            // returns without a toast. Below R, or once access is granted, BaseFragment's folder
            // picker writes the config file and then shows the restart toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // 提示用户授权
                specialPermission()
                return
            } else {
                super.androidManagerPermission()
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    // Opens the all-files-access settings page for this package. If no activity handles the
    // intent, or requireContext throws because the fragment is detached, the catch shows a toast
    // asking for manual file-management permission.
    private fun specialPermission() {
        try {
            val intent =
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + requireContext().packageName))
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            showCenterToast("打开设置项失败,如有配置失败,请手动授权文件管理")
        }
    }

    
    object NoopAction : () -> Unit {
        override fun invoke() {
            // 不执行任何操作
        }
    }

    // Callback implementations
    class AllUnlockCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        /**
         * realCheckLogic runs the block only when the gate is on and activate is true (and the
         * game package is found), so the inner if (activate) holds whenever the block runs.
         */
        override fun invoke(activate: Boolean) {

           fragment.realCheckLogic("😝画质解锁成功", activate)
            {
                if (activate) {
                    // Below Q the config is copied straight into the target dir. Q and newer go
                    // through the all-files permission flow and then the folder picker instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // The coroutine runs in GlobalScope on Dispatchers.Default and is not
                        // cancelled with the fragment; fragment.activity is read when it runs, not
                        // when the click happened.
                        GlobalScope.launch(Dispatchers.Default) {
                            // Copies the bundled quality/AllUnlocking.ini to the path from
                            // ViewUtils.configPath; the result lambda only picks which toast to
                            // show.
                            ViewUtils.applyConfigFile(
                                fragment.activity,
                                "quality/AllUnlocking.ini",
                                ViewUtils.configPath(fragment.activity),
                                { success ->
                                    if (success) {
                                        showCenterToast("配置成功,请重启")
                                    } else {
                                       showCenterToast("你的机型正在积极适配中~😝")
                                    }
                                },false
                            )
                        }
                    } else {
                        fragment.androidManagerPermission()
                    }

                }

            }
        }
    }

    // Same steps as AllUnlockCallback; it is the action used after permissions are granted through
    // the dialog or through onAllUnlockRequestPermission.
    class AllUnlockPermissionCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(activate: Boolean) {
            fragment.realCheckLogic("😝画质解锁成功", activate)
            {
                if (activate) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        GlobalScope.launch(Dispatchers.Default) {
                            ViewUtils.applyConfigFile(
                                fragment.activity,
                                "quality/AllUnlocking.ini",
                                ViewUtils.configPath(fragment.activity),
                                { success ->
                                    if (success) {
                                        showCenterToast("配置成功,请重启")
                                    } else {
                                        showCenterToast("你的机型正在积极适配中~😝")
                                    }
                                },false
                            )
                        }
                    } else {
                        fragment.androidManagerPermission()
                    }

                }

            }
        }
    }

    // Same flow as AllUnlockCallback, but it writes quality/AntiAliasing120.ini and passes its own
    // message for the gate-off toast.
    class AntiAliasCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(activate: Boolean) {
            fragment.realCheckLogic("抗锯齿+120帧配置成功", activate)
            {
                if (activate) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        GlobalScope.launch(Dispatchers.Default) {
                            ViewUtils.applyConfigFile(
                                fragment.activity,
                                "quality/AntiAliasing120.ini",
                                ViewUtils.configPath(fragment.activity),
                                { success ->
                                    if (success) {
                                        showCenterToast("配置成功,请重启")
                                    } else {
                                        showCenterToast("你的机型正在积极适配中~😝")
                                    }
                                },false
                            )
                        }
                    } else {
                        fragment.androidManagerPermission()
                    }

                }

            }
        }
    }

    // Same steps as AntiAliasCallback; it is the action used after a grant, from the tile dialog
    // or onAnti120FPSRequestPermission.
    class AntiAliasPermissionCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(activate: Boolean) {
            fragment.realCheckLogic("抗锯齿+120帧配置成功", activate)
            {
                if (activate) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        GlobalScope.launch(Dispatchers.Default) {
                            ViewUtils.applyConfigFile(
                                fragment.activity,
                                "quality/AntiAliasing120.ini",
                                ViewUtils.configPath(fragment.activity),
                                { success ->
                                    if (success) {
                                        showCenterToast("配置成功,请重启")
                                    } else {
                                        showCenterToast("你的机型正在积极适配中~😝")
                                    }
                                },false
                            )
                        }
                    } else {
                        fragment.androidManagerPermission()
                    }

                }

            }
        }
    }

    // 超高清+120帧配置结果回调
    private class Uhd120Callback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        /**
         * API 29 is Android Q, so this split matches the Q check in the other callbacks; below it
         * the write is left to uhd120ConfigCoroutine.
         */
        override fun invoke(success: Boolean) {
            fragment.realCheckLogic("超高清+120帧配置成功", success) {
                if (success) {
                    // 检查 Android 版本并执行相应代码
                    if (Build.VERSION.SDK_INT >= 29) {
                        fragment.androidManagerPermission()
                    } else {
                        // 执行协程
                        GlobalScope.launch { uhd120ConfigCoroutine(fragment) }
                    }
                }
            }
        }
    }

    private class ShowViewCallback(private val fragment: HomeFragment) : (View?) -> Unit {
        /**
         * A non-null view makes contentContainer visible and swaps the view in 50 ms later; null
         * empties and hides the container.
         */
        override fun invoke(view: View?) {
            if (view != null) {
                fragment.viewBinding.contentContainer.setVisibility(View.VISIBLE)
                // postDelayed on the container runs the swap on the main thread after the delay.
                fragment.viewBinding.contentContainer.postDelayed({ replaceContent(fragment, view) }, 50)
            } else {
                fragment.viewBinding.contentContainer.removeAllViews()
                fragment.viewBinding.contentContainer.setVisibility(View.GONE)
            }
        }

        /**
         * The container is emptied first, so it never holds more than this one view.
         */
        private fun replaceContent(fragment: HomeFragment, view: View) {
            fragment.viewBinding.contentContainer.removeAllViews()
            fragment.viewBinding.contentContainer.addView(view)
        }
    }

    // One shared instance; apply() updates the in-memory preferences at once and writes "data" to
    // disk asynchronously.
    private object SaveLocalStateAction : () -> Unit {
        override fun invoke() {
            // 保存标志
            AppUtils.getContext().getSharedPreferences("data", Context.MODE_PRIVATE).edit().apply {
                putBoolean("open_local_state", true)
                apply()
            }
        }
    }


    // realCheckLogic reads the same gate again, and its gate-off branch ignores the flag, so the
    // forced false mainly matters to handlers that read the flag themselves.
    private class InStoreGate(val block: (Boolean) -> Unit) : (Boolean) -> Unit {
        override fun invoke(enabled: Boolean) {
            if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
                block.invoke(false)  // Always false when gate is off
            } else {
                block.invoke(enabled)
            }  // Pass-through only when gate is on
        }
    }

    // Second action of the task dialog; invoking it has no effect.
    private object EmptyAction: () -> Unit {
        override fun invoke() = Unit
    }

    // Same gating as Uhd120Callback; it is the UHD action used after a grant, from the tile dialog
    // or onUhdRequestPermission.
    private class Uhd120Callback2(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            fragment.realCheckLogic("超高清+120帧配置成功", success) {
                if (success) {
                    // 检查 Android 版本并执行相应代码
                    if (Build.VERSION.SDK_INT >= 29) {
                        fragment.androidManagerPermission()
                    } else {
                        // 执行协程
                        GlobalScope.launch {
                            val activity = fragment.activity
                            // Writes quality/UHD120.ini into the game's UserCustom.ini. The
                            // result lambda only chooses which toast to show.
                            ViewUtils.applyConfigFile(activity, "quality/UHD120.ini", ViewUtils.configPath(activity), { success ->
                                if (success) {
                                    showCenterToast("配置成功,请重启")
                                } else {
                                    showCenterToast("你的机型正在积极适配中~\uD83D\uDE1D")
                                }
                            }, false)
                        }
                    }
                }
            }
        }
    }

    // If the fragment is detached, activity is null and no activity starts.
    private class OpenTaskAction(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            fragment.activity?.startActivity(Intent(fragment.activity, V2TaskActivity::class.java))
        }
    }

    /**
     * The "取消" buttons of the six permission dialogs (sound, unlock all, anti-aliasing, UHD,
     * fluency, restore): they only close the dialog. The click dispatchers of home.activity and
     * coin_center call these.
     */
    companion object {
        @JvmStatic
        fun onTipsDialogClick(dialog: DialogInterface?, which: Int) {
        }

        @JvmStatic
        fun onNoticeDialogClick(dialog: DialogInterface?, which: Int) {
        }

        @JvmStatic
        fun onHintDialogClick(dialog: DialogInterface?, which: Int) {
        }

        @JvmStatic
        fun onConfirmDialogClick(dialog: DialogInterface?, which: Int) {
        }

        @JvmStatic
        fun onCancelDialogClick(dialog: DialogInterface?, which: Int) {
        }

        @JvmStatic
        fun onCloseDialogClick(dialog: DialogInterface?, which: Int) {
        }

        // Forwards for the index dispatchers (HomeFragment*ClickListener, HomeDialog*ClickListener,
        // BaseFragmentDialogClickListener): each item's click runs the listener initEvent set on it.
        @JvmStatic fun onFluencyClick(fragment: HomeFragment, view: View) { fragment.viewBinding.fluencyItem.layout.callOnClick() }
        /**
         * callOnClick calls the listener that bindUHD120FPS set, with no click sound or
         * accessibility event, and does nothing before initEvent has run.
         */
        @JvmStatic fun onUhdClick(fragment: HomeFragment, view: View) { fragment.viewBinding.uhdItem.layout.callOnClick() }
        @JvmStatic fun onAnti120FPSClick(fragment: HomeFragment, view: View) { fragment.viewBinding.antiAliasItem.layout.callOnClick() }
        @JvmStatic fun onAllUnlockClick(fragment: HomeFragment, view: View) { fragment.viewBinding.unlockAllItem.layout.callOnClick() }
        @JvmStatic fun onSuperSoundClick(fragment: HomeFragment, view: View) { fragment.viewBinding.superSoundItem.layout.callOnClick() }
        @JvmStatic fun onSuperGyroClick(fragment: HomeFragment, view: View) { fragment.viewBinding.superGyroItem.layout.callOnClick() }
        /**
         * For the info tiles, forwarding only replays the press animation.
         */
        @JvmStatic fun onDeviceModelClick(fragment: HomeFragment, view: View) { fragment.viewBinding.deviceModelItem.layout.callOnClick() }
        @JvmStatic fun onCpuInfoClick(fragment: HomeFragment, view: View) { fragment.viewBinding.cpuInfoItem.layout.callOnClick() }
        @JvmStatic fun onMainBoardClick(fragment: HomeFragment, view: View) { fragment.viewBinding.mainBoardItem.layout.callOnClick() }
        @JvmStatic fun onConfigResetClick(fragment: HomeFragment, view: View) { fragment.viewBinding.configResetItem.layout.callOnClick() }
        /**
         * Replays the quickEnterPubg listener set in bindQuickEnterPubg.
         */
        @JvmStatic fun onQuickEnterPubgClick(fragment: HomeFragment, view: View) { fragment.viewBinding.quickEnterPubg.callOnClick() }

        // The "去授权" button of each item's permission dialog: request, then run the item's
        // permission-granted action, as the inline dialogs of the bind* methods do.
        @JvmStatic fun onFluencyRequestPermission(fragment: HomeFragment, dialog: DialogInterface?, which: Int) = requestThenRun(fragment, Fps120ToggleAction(fragment))
        /**
         * Each permission forwarder uses the action the inline dialog uses after a grant, e.g.
         * Uhd120Callback2 here rather than Uhd120Callback.
         */
        @JvmStatic fun onUhdRequestPermission(fragment: HomeFragment, dialog: DialogInterface?, which: Int) = requestThenRun(fragment, Uhd120Callback2(fragment))
        @JvmStatic fun onAnti120FPSRequestPermission(fragment: HomeFragment, dialog: DialogInterface?, which: Int) = requestThenRun(fragment, AntiAliasPermissionCallback(fragment))
        @JvmStatic fun onAllUnlockRequestPermission(fragment: HomeFragment, dialog: DialogInterface?, which: Int) = requestThenRun(fragment, AllUnlockPermissionCallback(fragment))
        @JvmStatic fun onSuperSoundRequestPermission(fragment: HomeFragment, dialog: DialogInterface?, which: Int) = requestThenRun(fragment, SoundPermissionToggleAction(fragment))
        /**
         * Restore forwards to onRestoreRetryToggled, the same handler as bindConfigReset's grant
         * branch.
         */
        @JvmStatic fun onConfigResetRequestPermission(fragment: HomeFragment, dialog: DialogInterface?, which: Int) = requestThenRun(fragment) { fragment.onRestoreRetryToggled(it) }

        /**
         * Requests the same three permissions as the tiles. A grant sends the action through
         * taskCompleteByNet, with its network check, activation query and gate; a denial only
         * toasts.
         */
        private fun requestThenRun(fragment: HomeFragment, action: (Boolean) -> Unit) {
            fragment.requestMultiplePermissions(arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )) { granted -> if (granted) fragment.taskCompleteByNet(action) else "请跳转设置手动开启".showCenterToast() }
        }
    }
}
