/*
 * Backs the real-mode home tab, whose item taps each run a chain of checks before changing
 * anything. An unlock tap goes through checkPermissionThenUnlock, which either queries activation
 * at once or first shows a permission dialog and parks the unlock in pendingUnlock until
 * onPermissionConfirm resumes it. The activation result then reaches realCheckLogic, which uses
 * the in-store switch, the activation flag and whether the game package is installed to pick a
 * toast, the hint dialog or the file write. The companion holds the click bodies, each taking the
 * fragment explicitly, and the dialog and dismiss handlers that the listener classes call into.
 * Earned money is re-read on every MoneyEvent while the fragment is registered on the default
 * EventBus.
 */
package com.quatevel.qualitymonster.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentCoolHomeBinding
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.home.activity.CardNumPurchaseActivity
import com.quatevel.qualitymonster.home.activity.DialogClickHandler
import com.quatevel.qualitymonster.home.activity.HomeDialogClickDispatcher
import com.quatevel.qualitymonster.home.adapter.BannerClickListener
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.home.dialog.RedPacketQrDialog
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import com.umeng.analytics.MobclickAgent
import config.AdConfigProvider
import deviceinfo.AppUtils
import event.MoneyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ViewUtils

/**
 * Real-mode home tab: the quality unlock items (anti-aliasing, UHD, fluency, unlock all, super
 * sound), restore, quick start, free card key, red packet, earned money and an ad container.
 * Every unlock runs permission -> activation query -> the config file of its item.
 */
class CoolHomeFragment(val onSwitchTab: () -> Unit = {}) : BaseFragment() {

    // Inflated on first read; rootView returns this root, so every later access sees the same
    // views.
    val viewBinding: FragmentCoolHomeBinding by lazy { FragmentCoolHomeBinding.inflate(layoutInflater) }

    // Scoped to this fragment through ViewModelProvider(this); getChildData hands the same
    // instance to the base fragment.
    private val viewModelTask: TaskViewModel by lazy { ViewModelProvider(this)[TaskViewModel::class.java] }

    /** Set once the pre-download of preDownloadAppUrl has been started. */
    var hasDownloadApk = false

    /** The unlock waiting for the permission dialog's answer. */
    private var pendingUnlock: ((Boolean) -> Unit)? = null

    // The lazy block runs once, so if it is first read while the fragment has no context, null is
    // cached and the dialog is never built afterwards.
    private val redPackageDialog by lazy {
        context?.let {
            // Closing the red packet dialog by any route goes to onRedPackDismiss, which may load
            // a full-screen ad.
            RedPacketQrDialog(it).apply { setOnDismissListener { dialog -> onRedPackDismiss(this@CoolHomeFragment, dialog) } }
        }
    }

    /** Not activated: do a task, or watch an ad for a cash reward. */
    private val taskDialog by lazy {
        // Built with the same once-only lazy rule as redPackageDialog; the two actions are the
        // dialog's task and reward choices.
        context?.let { AnimatedHintDialog(it, OpenTaskActivityAction(this), ShowRewardDialogAction(this)) }
    }

    override fun getChildData(): BaseViewModel<out NetMvvmBase>? = viewModelTask

    override fun initArgs(bundle: Bundle?) {
    }

    override fun rootView(): View = viewBinding.root

    // Registration here must be matched by the unregister in onDestroy, or the default bus keeps a
    // reference to this fragment.
    override fun initData() {
        EventBus.getDefault().register(this)
        // Started on Dispatchers.Default so blurring bg_panda stays off the main thread; the
        // lambda receives the finished bitmap.
        GlobalScope.launch(Dispatchers.Default) {
            blurBgCoroutine(R.drawable.bg_panda) { viewBinding.ivCoolBg.setImageBitmap(it) }
        }
        // A GlobalScope launch with no dispatcher runs on Dispatchers.Default.
        GlobalScope.launch { preDownloadCoroutine() }
    }

    override fun initEvent() {
        bindMoney()
        // The version portrait gets the banner listener with kind 1, not one of this fragment's
        // own listeners.
        viewBinding.civVersion.setOnClickListener(BannerClickListener(1))
        // The image and the text of the free card entry share one listener kind, so both react the
        // same way.
        viewBinding.ivFreeCrd.setOnClickListener(CoolHomeFirstClickListener(this, 0))
        viewBinding.tvFreeCrd.setOnClickListener(CoolHomeFirstClickListener(this, 0))
        viewBinding.ivMainRedPack.setOnClickListener(CoolHomeFirstClickListener(this, 1))
        viewBinding.viewAnti120.setOnClickListener(CoolHomeFirstClickListener(this, 2))
        viewBinding.tvQuickStart.setOnClickListener(CoolHomeFirstClickListener(this, 3))
        viewBinding.viewUnlockAll.setOnClickListener(CoolHomeSecondClickListener(this, 0))
        viewBinding.viewSuperSound.setOnClickListener(CoolHomeSecondClickListener(this, 1))
        viewBinding.tvUnLock.setOnClickListener(CoolHomeThirdClickListener(this, 0))
        viewBinding.viewUhd120.setOnClickListener(CoolHomeThirdClickListener(this, 1))
        viewBinding.viewFlu120.setOnClickListener(CoolHomeThirdClickListener(this, 2))
        bindRedPack()
        bindTTAd()
    }

    @SuppressLint("SetTextI18n")
    fun bindMoney() {
        // Called again from onMessageEvent, so the label follows the value AdConfigProvider
        // returns at each call.
        viewBinding.tvMoney.text = "已赚:${AdConfigProvider.getEarnedMoney()}元"
        // Every call replaces the previous listener, so repeated bindMoney calls never stack
        // handlers.
        viewBinding.tvWithDraw.setOnClickListener {
            activity?.startActivity(Intent(requireActivity(), WithdrawCenterActivity::class.java))
        }
    }

    private fun bindRedPack() {
        // Same rules as the other red packet entries: a QR picture, in-store open, no special channel.
        if (TextUtils.isEmpty(AppGlobals.appRedPackageInfo?.redPackageQrCodePicUrl) ||
            !AppGlobals.config.hasInStoreWithLocalOpen() || AppUtils.isSpecialChannel()
        ) {
            // Hidden entries stay hidden until bindRedPack runs again; no pulse is started for
            // them.
            viewBinding.ivMainRedPack.visibility = View.GONE
            return
        }
        viewBinding.ivMainRedPack.visibility = View.VISIBLE
        // repeat is true with 1200 as the duration, so the entry keeps pulsing while it is shown.
        viewScaleAnim(viewBinding.ivMainRedPack, true, 1200)
    }

    private fun bindTTAd() {
        // The native ad is requested only when the real in-store flag is set; otherwise the
        // container is left as laid out.
        if (!AppGlobals.config.hasRealInStore()) return
        activity?.let {
            TtAdHelper.loadNativeExpressAd({}, ShowViewLambda(this), it, null, true)
        }
    }

    /**
     * Three outcomes. Switch off: toast msg and preload a reward ad. Switch on and activated: run
     * callback if the game is installed. Switch on, not activated: the task / ad hint dialog.
     */
    fun realCheckLogic(msg: String, game: Boolean, callback: () -> Unit) {
        // With the switch on, game carries the activation result from the query, not a fixed flag.
        if (AppGlobals.config.hasInStoreWithLocalOpen()) {
            if (game) {
                var isInstalled = false
                try {
                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // present, so isInstalled becomes true only when the lookup returns; with no
                    // context the safe call returns null and the flag is still set.
                    context?.packageManager?.getApplicationInfo("com.tencent.tmgp.pubgmhd", 0)
                    isInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                    // game is not installed
                }
                if (isInstalled) {
                    callback.invoke()
                } else {
                    // Missing game: a launch of the package is tried and the install toast is
                    // shown; callback is not run.
                    ViewUtils.startApp(context, "com.tencent.tmgp.pubgmhd")
                    "请先安装游戏".showCenterToast()
                }
                // Returning here keeps an activated user from also seeing the task dialog.
                return
            }
            // Reached only when the switch is on and the activation result is false.
            showTaskDialog()
        } else {
            msg.showCenterToast()
            // Switch off: msg is shown as the toast instead of running callback, then a reward ad
            // may be preloaded.
            loadRewardAd()
        }
    }

    fun showTaskDialog() {
        val activity = activity ?: return
        // A dialog must not be shown over an activity that is finishing or destroyed, since its
        // window token is no longer valid.
        if (activity.isDestroyed || activity.isFinishing) return
        taskDialog?.show()
    }

    private fun loadRewardAd() {
        // Preloading happens only on OPPO or vivo devices, with the real in-store flag on and no
        // reward ad already loaded.
        if ((AppUtils.isOppo() || AppUtils.isVivo()) && AppGlobals.config.hasRealInStore() && !ViewUtils.isRewardLoaded()) {
            activity?.let {
                TtAdHelper.loadFullScreenVideoAd({}, it, true, ShowViewDelayedLambda(this), MarkLocalOpenAction, {}, true)
            }
        }
    }

    private fun taskCompleteByNet(callback: (Boolean) -> Unit) {
        // With no network the toast is the only effect; callback is never invoked, so the pending
        // unlock just stops.
        if (!AppUtils.isNetworkAvailable()) {
            "请检查你的网络哦~😯".showCenterToast()
            return
        }
        // The device id keys the activation query; StoreOpenGate receives the callback and is what
        // passes a result on.
        viewModelTask.activationStateQueryBlock(AppUtils.getDeviceId(), StoreOpenGate(callback))
    }

    /** Permission, then the activation query, then [unlock] with its result. */
    private fun checkPermissionThenUnlock(unlock: (Boolean) -> Unit) {
        // Every permission already granted: the dialog is skipped and the query starts at once.
        if (checkPermissionAllGranted(activity, PERMISSIONS)) {
            taskCompleteByNet(unlock)
            return
        }
        val context = context ?: return
        // Only one unlock can wait; a second tap before answering replaces the first, and
        // onPermissionConfirm runs whichever is stored.
        pendingUnlock = unlock
        AlertDialog.Builder(context)
            .setMessage("授权存储权限,解锁专业画质")
            .setNegativeButton("取消", HomeDialogClickDispatcher(2))
            .setPositiveButton("去授权", DialogClickHandler(this, 1))
            .create()
            .show()
    }

    /** Writes assets/quality/[asset] into the game's config folder (below Q; Q+ goes through SAF). */
    private fun unlockQuality(msg: String, asset: String, active: Boolean) {
        // active is passed as realCheckLogic's game flag, so the file step runs only for an
        // activated user with the game installed.
        realCheckLogic(msg, active) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and above the write is not done here; androidManagerPermission takes over.
                androidManagerPermission()
            } else {
                GlobalScope.launch(Dispatchers.Default) {
                    val activity = activity
                    // C_VAR_IG is passed both to configPath, choosing the target folder, and to
                    // applyConfigFile, which reports success through the lambda.
                    ViewUtils.applyConfigFile(activity, asset, ViewUtils.configPath(activity, C_VAR_IG), { success: Boolean ->
                        if (success) showCenterToast("配置成功,请重启") else showCenterToast("你的机型正在积极适配中~😝")
                    }, C_VAR_IG)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onPageStart and onPageEnd are paired across resume and pause so each visible span of the
        // tab is timed.
        MobclickAgent.onPageStart("首页fragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("首页fragment")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Delivered on the main thread, so bindMoney can change views directly.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MoneyEvent?) {
        event ?: return
        bindMoney()
    }

    companion object {
        /**
         * All three must be granted for checkPermissionAllGranted to skip the dialog; one missing
         * permission means the dialog is shown again.
         */
        private val PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )

        /** True for the international game package: IG.ini and its folder instead of UHD120.ini. */
        @JvmField
        var C_VAR_IG: Boolean? = false

        @JvmStatic
        fun onFreeCardClick(fragment: CoolHomeFragment, view: View) {
            MobclickAgent.onEvent(fragment.context, "event_normal_click", "首页fragment-免费卡密")
            fragment.viewScaleAnim(view)
            fragment.activity?.let { it.startActivity(Intent(it, CardNumPurchaseActivity::class.java)) }
        }

        @JvmStatic
        fun onRedPackClick(fragment: CoolHomeFragment, view: View) {
            fragment.viewScaleAnim(view)
            // The dialog is null when the lazy value was first read without a context, and then
            // the tap only pulses.
            fragment.redPackageDialog?.show()
        }

        @JvmStatic
        fun onAnti120Click(fragment: CoolHomeFragment, view: View) {
            MobclickAgent.onEvent(fragment.context, "event_normal_click", "首页fragment-抗锯齿+120帧")
            fragment.viewScaleAnim(view)
            // The lambda receives the activation result and hands it to unlockQuality as its
            // active flag, with the asset to write.
            fragment.checkPermissionThenUnlock {
                fragment.unlockQuality("抗锯齿+120帧配置成功", "quality/AntiAliasing120.ini", it)
            }
        }

        @JvmStatic
        fun onQuickEnterClick(fragment: CoolHomeFragment, view: View) {
            fragment.viewScaleAnim(view)
            fragment.enterGame()
        }

        @JvmStatic
        fun onAllUnLockingClick(fragment: CoolHomeFragment, view: View) {
            MobclickAgent.onEvent(fragment.context, "event_normal_click", "首页fragment-解锁全部")
            fragment.viewScaleAnim(view)
            fragment.checkPermissionThenUnlock {
                fragment.unlockQuality("😝画质解锁成功", "quality/AllUnlocking.ini", it)
            }
        }

        @JvmStatic
        fun onSuperSoundClick(fragment: CoolHomeFragment, view: View) {
            MobclickAgent.onEvent(fragment.context, "event_normal_click", "首页fragment-超高音质")
            fragment.viewScaleAnim(view)
            fragment.checkPermissionThenUnlock {
                fragment.unlockQuality("😝超高音质成功", "quality/SuperSound.ini", it)
            }
        }

        /** The restore entry: deletes the written config (RestoreResultHandler). */
        @JvmStatic
        fun onUnlockAllClick(fragment: CoolHomeFragment, view: View) {
            MobclickAgent.onEvent(fragment.context, "event_normal_click", "首页fragment-还原")
            fragment.viewScaleAnim(view)
            // The restore path uses the same permission and activation chain, with
            // RestoreResultHandler in place of an unlock lambda.
            fragment.checkPermissionThenUnlock(RestoreResultHandler(fragment))
        }

        @JvmStatic
        fun onUHD120Click(fragment: CoolHomeFragment, view: View) {
            MobclickAgent.onEvent(fragment.context, "event_normal_click", "首页fragment-超高清+120帧")
            fragment.viewScaleAnim(view)
            fragment.checkPermissionThenUnlock {
                // Unlike the other items this calls realCheckLogic directly, passing
                // UnlockCommonAction as the callback instead of going through unlockQuality.
                fragment.realCheckLogic("超高清+120帧配置成功", it, UnlockCommonAction(it, fragment))
            }
        }

        @JvmStatic
        fun onFluency120Click(fragment: CoolHomeFragment, view: View) {
            MobclickAgent.onEvent(fragment.context, "event_normal_click", "首页fragment-流畅+120帧")
            fragment.viewScaleAnim(view)
            fragment.checkPermissionThenUnlock {
                fragment.unlockQuality("流畅+120帧配置成功", "quality/Flunt120.ini", it)
            }
        }

        @JvmStatic
        fun onVersionPortraitClick(view: View) {
            // Two 150 ms steps, the second started from the first one's end action, give one 300
            // ms press pulse.
            view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(150).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
            }.start()
            showCenterToast("欢迎使用画质怪物😯")
        }

        /** Positive button of the permission dialog: request, then run the waiting unlock. */
        @JvmStatic
        fun onPermissionConfirm(fragment: CoolHomeFragment, dialog: DialogInterface, which: Int) {
            fragment.requestMultiplePermissions(PERMISSIONS) { granted ->
                val unlock = fragment.pendingUnlock
                // Cleared before use, so a later permission result cannot run the same unlock a
                // second time.
                fragment.pendingUnlock = null
                if (granted) {
                    // After a grant the chain resumes at the activation query, just as it would if
                    // the permission had already been held.
                    unlock?.let { fragment.taskCompleteByNet(it) }
                } else {
                    "请跳转设置手动开启".showCenterToast()
                }
            }
        }

        /** Negative button of the permission dialog. */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) {
        }

        /** After the red packet dialog closes, a full-screen ad goes into the container. */
        @JvmStatic
        fun onRedPackDismiss(fragment: CoolHomeFragment, dialog: DialogInterface) {
            // Only the real in-store flag allows the ad; without an attached activity nothing is
            // loaded.
            if (!AppGlobals.config.hasRealInStore()) return
            val activity = fragment.activity ?: return
            TtAdHelper.loadFullScreenVideoAd({}, activity, false, ShowViewDelayedLambda(fragment), null, {}, true)
        }
    }
}
