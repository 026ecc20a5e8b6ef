/*
 * Drives a home screen whose tiles open other activities, post a tab switch, or start a frame-rate
 * or quality change. initEvent wires every listener and starts the blurred background, the ad
 * container and the bobbing free-card ball. The companion's static entry points reach the same
 * listeners through callOnClick or the dialog handlers. A frame-rate or quality tap goes through
 * commonCheckWithPermission, which shows timed toasts, asks for storage and phone permissions, or
 * puts fileReplace behind a watch-ad dialog. commonFlag links those steps, and transYAnimators
 * holds the looping animators until onDestroyView cancels them.
 */
package com.quatevel.qualitymonster.home.fragment.fake

import ads.VoiceAdUtil
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.activity.DialogClickHandler
import com.quatevel.qualitymonster.home.activity.FakeProfessionAvatarActivity
import com.quatevel.qualitymonster.home.activity.InstructionsActivity
import databinding.FragmentFakeCoolHomeBinding
import config.AdConfigProvider
import deviceinfo.AppUtils
import event.TabSwitchEvent
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import util.ViewUtils

class FakeCoolHomeFragment : BaseFragment() {

    /**
     * Created once per fragment instance on first access and kept after onDestroyView, so rootView
     * returns the same root each time the view is recreated.
     */
    private val viewBinding by lazy { FragmentFakeCoolHomeBinding.inflate(layoutInflater) }

    /**
     * Set to true once "立即解锁" starts an ad and cleared by fileReplace; while it is true, the next
     * frame-rate or quality check calls fileReplace without showing the dialog again.
     */
    var commonFlag = false

    /**
     * Holds each infinite translation animator started by bindTransYAnim so onDestroyView can stop
     * them; otherwise they would keep repeating against the destroyed views.
     */
    private val transYAnimators = mutableListOf<ObjectAnimator>()

    override fun onDestroyView() {
        // Cancel before super so the looping animators stop while their views still exist;
        // clearing lets a recreated view start with an empty list.
        transYAnimators.forEach { it.cancel() }
        transYAnimators.clear()
        super.onDestroyView()
    }

    /** The "放弃解锁" / "取消" buttons: they only close the dialog (dialog dispatchers call these). */
    companion object {
        @JvmStatic
        fun onTipsDialogClick(dialog: DialogInterface?, which: Int) {
        }

        @JvmStatic
        fun onNoticeDialogClick(dialog: DialogInterface?, which: Int) {
        }

        // The index dispatchers (FakeCoolHome*ClickListener) run the listeners initEvent set:
        // "home" = the three entries (profession avatar, instructions, tab switch), "action" = frame
        // rate and quality, "view" = the avatar, the logo and the free-card ball.
        @JvmStatic fun onHomeClick(fragment: FakeCoolHomeFragment, view: View) { fragment.viewBinding.viewProfessionAvatar.callOnClick() }
        /**
         * callOnClick runs only the listener that initEvent attached, so each entry repeats that
         * tap's scale animation and action; before initEvent has run, nothing is attached and the
         * call does nothing.
         */
        @JvmStatic fun onSecondaryHomeClick(fragment: FakeCoolHomeFragment, view: View) { fragment.viewBinding.viewInstructions.callOnClick() }
        @JvmStatic fun onTertiaryHomeClick(fragment: FakeCoolHomeFragment, view: View) { fragment.viewBinding.viewTabSwitch.callOnClick() }
        @JvmStatic fun onActionClick(fragment: FakeCoolHomeFragment, view: View) { fragment.viewBinding.viewFrameRate.callOnClick() }
        @JvmStatic fun onSecondaryActionClick(fragment: FakeCoolHomeFragment, view: View) { fragment.viewBinding.viewQuality.callOnClick() }
        @JvmStatic fun onViewClick(fragment: FakeCoolHomeFragment, view: View) { fragment.viewBinding.ivAvatar.callOnClick() }
        @JvmStatic fun onSecondaryViewClick(fragment: FakeCoolHomeFragment, view: View) { fragment.viewBinding.ivLogo.callOnClick() }
        @JvmStatic fun onTertiaryViewClick(fragment: FakeCoolHomeFragment, view: View) { fragment.viewBinding.ivFreeTBall.callOnClick() }

        /** "立即解锁" of the watch-ad dialog: the reward ad, then fileReplace (DialogClickHandler kind 2). */
        @JvmStatic
        fun onDialogClick(fragment: FakeCoolHomeFragment, dialog: DialogInterface, which: Int) = DialogClickHandler(fragment, 2).onClick(dialog, which)

        /** "去授权" of the permission dialog: once granted, the same check runs again and goes on. */
        @JvmStatic
        fun onSecondaryDialogClick(fragment: FakeCoolHomeFragment, dialog: DialogInterface, which: Int) {
            // These are the same three permissions as commonCheckWithPermission's per array; a
            // denial only toasts and leaves commonFlag untouched.
            fragment.requestMultiplePermissions(arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE"
            )) { granted -> if (granted) fragment.commonCheckWithPermission() else showCenterToast("请跳转设置手动开启") }
        }
    }

    /**
     * Supplies no view model; all of this screen's setup happens in initEvent.
     */
    override fun getChildData(): BaseViewModel<out NetMvvmBase>? = null

    override fun initArgs(args: Bundle?) {
    }

    override fun rootView(): View = viewBinding.root

    override fun initData() {

    }

    /**
     * Wires every click listener, then starts the ad and free-card parts; the companion's
     * callOnClick entry points depend on this having run.
     */
    override fun initEvent() {

        // Decodes and blurs the background off the main thread; a null result leaves ivBlurBg's
        // image as it was.
        bindBlurBg(2131165306) { blurBitmap ->
            if (blurBitmap != null) viewBinding.ivBlurBg.setImageBitmap(blurBitmap)
        }
        // Avatar and logo taps share one behaviour: the scale animation and a welcome toast.
        viewBinding.ivAvatar.setOnClickListener {
            viewScaleAnim(it)
            showCenterToast("欢迎使用画质怪物😯")
        }
        viewBinding.ivLogo.setOnClickListener {
            viewScaleAnim(it)
            showCenterToast("欢迎使用画质怪物😯")
        }
        viewBinding.viewProfessionAvatar.setOnClickListener {
            viewScaleAnim(it)
            activity?.startActivity(Intent(activity, FakeProfessionAvatarActivity::class.java))
        }
        viewBinding.viewInstructions.setOnClickListener {
            viewScaleAnim(it)
            activity?.startActivity(Intent(activity, InstructionsActivity::class.java))
        }
        // Posts TabSwitchEvent on the default EventBus; the subscriber that reacts to it is not in
        // this class.
        viewBinding.viewTabSwitch.setOnClickListener {
            viewScaleAnim(it)
            EventBus.getDefault().post(TabSwitchEvent())
        }
        // Frame rate and quality both lead to the same permission check and file flow; nothing
        // here tells the two taps apart.
        viewBinding.viewFrameRate.setOnClickListener {
            viewScaleAnim(it)
            commonCheckWithPermission()
        }
        viewBinding.viewQuality.setOnClickListener {
            viewScaleAnim(it)
            commonCheckWithPermission()
        }

        // Both steps return early or hide their views unless AppGlobals.config.hasRealInStore() is
        // true.
        bindTTAd()

        bindFakeMonsterPro()
    }

    /**
     * Shows the free-card ball and its label, with the click handler and bobbing animation, only
     * when hasRealInStore() is true; otherwise both views are GONE and no animator is created.
     */
    private fun bindFakeMonsterPro() {
        if (AppGlobals.config.hasRealInStore()) {
            viewBinding.ivFreeTBall.visibility = View.VISIBLE
            viewBinding.tvFreeCrd.visibility = View.VISIBLE

            bindFreeCardClick()
            bindTransYAnim(viewBinding.ivFreeTBall)
            bindTransYAnim(viewBinding.tvFreeCrd)
        } else {
            viewBinding.ivFreeTBall.visibility = View.GONE
            viewBinding.tvFreeCrd.visibility = View.GONE
        }
    }

    private fun bindFreeCardClick() {
        // Hands "com.master.pro" and the current context to ViewUtils.startApp; the tvFreeCrd
        // label gets no listener of its own.
        viewBinding.ivFreeTBall.setOnClickListener { ViewUtils.startApp(context, "com.master.pro") }
    }

    /**
     * Loads a full-screen video ad into flAdContainer only when hasRealInStore() is true and the
     * fragment has an activity; otherwise the container stays as laid out.
     */
    private fun bindTTAd() {
        if (!AppGlobals.config.hasRealInStore()) return
        activity?.let {
            // The first lambda receives the ad view or null: a non-null view makes the container
            // visible at once and swaps its content 200 ms later; null, or the second lambda,
            // clears and hides it.
            TtAdHelper.loadFullScreenVideoAd(NoOpAction, it, false, { view ->
                if (view != null) {
                    viewBinding.flAdContainer.visibility = View.VISIBLE
                    viewBinding.flAdContainer.postDelayed({
                        viewBinding.flAdContainer.removeAllViews()
                        viewBinding.flAdContainer.addView(view)
                    }, 200)
                } else {
                    viewBinding.flAdContainer.removeAllViews()
                    viewBinding.flAdContainer.visibility = View.GONE
                }
            }, {
                viewBinding.flAdContainer.removeAllViews()
                viewBinding.flAdContainer.visibility = View.GONE
            }, null, true)
        }
    }

    /**
     * Moves the view down 20 px and back over each 1000 ms cycle, forever; the animator is
     * recorded so onDestroyView can cancel it.
     */
    private fun bindTransYAnim(view: View) {
        val objectAnimatorY = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 20f, 0f)
        )
        objectAnimatorY.run {
            duration = 1000     // 动画持续时间
            interpolator = LinearInterpolator()   // 时间插值器
            repeatCount = ObjectAnimator.INFINITE    //重复次数
            start()
            transYAnimators.add(this)
        }
    }

    /**
     * Decides what a frame-rate or quality tap does. The isHuawei() check comes first, then the
     * three permissions. With them granted, commonFlag goes straight to fileReplace,
     * hasRealInStore() shows the watch-ad dialog, and otherwise only the timed toasts appear.
     * Without them, a rationale dialog asks, and on grant the same granted branch runs inline.
     */
    private fun commonCheckWithPermission() {

        // When AppUtils.isHuawei() is true, this shows "配置中..." and, 200 ms later on the main
        // thread, the success toast, then returns without checking permissions or calling
        // fileReplace.
        if (AppUtils.isHuawei()) {
            showCenterToast("配置中...")
            // GlobalScope is not tied to the fragment, so the second toast still appears if the
            // screen closes within the delay.
            GlobalScope.launch(Dispatchers.Default) {
                delay(200)
                withContext(Dispatchers.Main) { showCenterToast("恭喜😄改配置已经生效。") }
            }
            return
        }

        val per = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
        )

        // All three must be granted; one missing permission sends the flow to the rationale
        // dialog.
        if (checkPermissionAllGranted(activity, per)) {

            // This is set by an earlier unlock tap, and fileReplace clears it, so this shortcut
            // runs at most once per unlock.
            if (commonFlag) {
                fileReplace()
                return
            }

            if (AppGlobals.config.hasRealInStore()) {

                AlertDialog.Builder(context).apply {
                    setTitle("修改帧率")
                    setMessage("观看广告，即可修改当前帧率。")
                    // Not cancelable: back or an outside tap cannot dismiss it, only the two
                    // buttons can.
                    setCancelable(false)
                    setPositiveButton("立即解锁") { _, _ ->
                        if (activity != null) {
                            // A null appRedPackageInfo counts as false, so the TtAdHelper reward
                            // ad is used.
                            if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                                // Voice-ad path: its third callback shows the toast and runs
                                // fileReplace, and CoinRewardAction receives the amount as a
                                // string.
                                VoiceAdUtil.startXLXVoiceAd(
                                    requireActivity(), AdConfigProvider.getUserId(), AdConfigProvider.getUserName(),
                                    EmptyAction, EmptyIntAction, {
                                        showCenterToast("坚持登录解锁更多现金奖励")
                                        fileReplace()
                                    }, CoinRewardAction
                                )
                            } else {
                                // Reward-ad path: SignInTomorrowAction and the voice-ad lambda go
                                // to TtAdHelper, and the trailing lambda receives whether the
                                // reward succeeded.
                                TtAdHelper.showRewardAd(SignInTomorrowAction, {
                                    VoiceAdUtil.startXLXVoiceAd(
                                        requireActivity(), AdConfigProvider.getUserId(), AdConfigProvider.getUserName(),
                                        WatchAdEmptyAction, WatchAdEmptyIntAction, {
                                            showCenterToast("坚持登录解锁更多现金奖励")
                                            fileReplace()
                                        }, WatchAdCoinRewardAction
                                    )
                                }, requireActivity()) { isSuccess ->
                                    if (isSuccess) {
                                        // BigDecimal(0.2) holds the double's exact binary value,
                                        // 0.2000000000000000111..., and DOWN at scale 2 turns it
                                        // into "0.20".
                                        val userValue = BigDecimal(0.2).setScale(2, RoundingMode.DOWN).toString()
                                        showCenterToast("恭喜你已经获得${userValue}元,点击下一步,继续提现")
                                        fileReplace()
                                    } else {
                                        showCenterToast("坚持登录解锁更多现金奖励")
                                    }
                                }
                            }
                            // Set right after the ad is started, not inside its callbacks, so it
                            // is already true while the ad runs; a callback that reaches
                            // fileReplace resets it.
                            commonFlag = true
                        }
                    }
                    setNegativeButton("放弃解锁") { _, _ -> }
                }.show()

            } else {
                // Without hasRealInStore(), no file is applied here; only the same two timed
                // toasts as the isHuawei() branch are shown.
                showCenterToast("配置中...")
                GlobalScope.launch(Dispatchers.Default) {
                    delay(200)
                    withContext(Dispatchers.Main) { showCenterToast("恭喜😄改配置已经生效。") }
                }
            }
        } else {
            // With no context there is no dialog and no permission request, so the tap does
            // nothing.
            this.context?.let {
                androidx.appcompat.app.AlertDialog.Builder(it).apply {
                    setMessage("欢迎使用我们的产品，为了更好的服务以及使用画质请授权电话权限")
                    setNegativeButton("取消") { _, _ -> }
                    setPositiveButton("去授权") { _, _ ->
                        requestMultiplePermissions(per, object : BaseFragment.PermissionResultCallback {
                            override fun onResult(isGranted: Boolean) {
                                if (!isGranted) {
                                    showCenterToast("请跳转设置手动开启")
                                } else {
                                    if (commonFlag) {
                                        fileReplace()
                                        return
                                    }
                                    if (AppGlobals.config.hasRealInStore()) {
                                        AlertDialog.Builder(context).apply {
                                            setTitle("修改帧率")
                                            setMessage("观看广告，即可修改当前帧率。")
                                            setCancelable(false)
                                            setPositiveButton("立即解锁") { _, _ ->
                                                if (activity != null) {
                                                    if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                                                        VoiceAdUtil.startXLXVoiceAd(
                                                            requireActivity(), AdConfigProvider.getUserId(), AdConfigProvider.getUserName(),
                                                            EmptyAction, EmptyIntAction, {
                                                                showCenterToast("坚持登录解锁更多现金奖励")
                                                                fileReplace()
                                                            }, CoinRewardAction
                                                        )
                                                    } else {
                                                        TtAdHelper.showRewardAd(SignInTomorrowAction, {
                                                            VoiceAdUtil.startXLXVoiceAd(
                                                                requireActivity(), AdConfigProvider.getUserId(), AdConfigProvider.getUserName(),
                                                                WatchAdEmptyAction, WatchAdEmptyIntAction, {
                                                                    showCenterToast("坚持登录解锁更多现金奖励")
                                                                    fileReplace()
                                                                }, WatchAdCoinRewardAction
                                                            )
                                                        }, requireActivity()) { isSuccess ->
                                                            if (isSuccess) {
                                                                val userValue = BigDecimal(0.2).setScale(2, RoundingMode.DOWN).toString()
                                                                showCenterToast("恭喜你已经获得${userValue}元,点击下一步,继续提现")
                                                                fileReplace()
                                                            } else {
                                                                showCenterToast("坚持登录解锁更多现金奖励")
                                                            }
                                                        }
                                                    }
                                                    commonFlag = true
                                                }
                                            }
                                            setNegativeButton("放弃解锁") { _, _ -> }
                                        }.show()
                                    } else {
                                        showCenterToast("配置中...")
                                        GlobalScope.launch(Dispatchers.Default) {
                                            delay(200)
                                            withContext(Dispatchers.Main) { showCenterToast("恭喜😄改配置已经生效。") }
                                        }
                                    }
                                }
                            }
                        })
                    }
                    create()
                }.show()
            }
        }
    }

    /**
     * Clears commonFlag first. On Android 10 (API 29) and above it hands off to
     * androidManagerPermission; below that it calls ViewUtils.applyConfigFile on a worker and
     * reports through RefreshConfigResultAction.
     */
    fun fileReplace() {
        commonFlag = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            androidManagerPermission()
        } else {
            GlobalScope.launch(Dispatchers.Default) {
                // With isGameProduct false, the asset chosen is "quality/UHD120.ini", and
                // configPath also receives false.
                val isGameProduct: Boolean? = false
                ViewUtils.applyConfigFile(
                    activity,
                    if (isGameProduct == true) "quality/IG.ini" else "quality/UHD120.ini",
                    ViewUtils.configPath(activity, isGameProduct), RefreshConfigResultAction,
                    isGameProduct
                )
            }
        }
    }

    /**
     * Decodes the drawable bgInt on Dispatchers.Default, blurs it with ViewUtils.blur, and passes
     * the result to block on the main thread, so block may touch views.
     */
    private fun bindBlurBg(bgInt: Int, block: ((bitmap: Bitmap?) -> Unit)) {
        GlobalScope.launch(Dispatchers.Default) {
            val bitmap = BitmapFactory.decodeResource(AppUtils.getResources(), bgInt)
            val blurBitmap = ViewUtils.blur(context, bitmap)
            withContext(Dispatchers.Main) {
                block(blurBitmap)
            }
        }
    }
}
