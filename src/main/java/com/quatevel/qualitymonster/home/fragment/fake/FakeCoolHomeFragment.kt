package com.quatevel.qualitymonster.home.fragment.fake

import adconfig.getVoiceAdExtra
import adconfig.getVoiceAdUserId
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import bus.MessageBus
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AdHelper
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.activity.FakeProfessionAvatarActivity
import com.quatevel.qualitymonster.home.activity.InstructionsActivity
import databinding.FragmentFakeCoolHomeBinding
import deviceinfo.getResources2
import deviceinfo.isHuawei
import event.HomeClickEvent
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.blurBitmap
import utils.getQualityTargetPath
import utils.jumpToApp
import utils.replaceConfigFile
import utils.showVoiceAd

class FakeCoolHomeFragment : BaseFragment() {

    private val viewBinding by lazy { FragmentFakeCoolHomeBinding.inflate(layoutInflater) }

    private var commonFlag = false

    companion object

    override fun getChildData(): BaseViewModel<out NetMvvmBase>? = null

    override fun initArgs(args: Bundle?) {
    }

    override fun rootView(): View = viewBinding.root

    override fun initData() {

    }

    override fun initEvent() {

        bindBlurBg(2131165306) { blurBitmap ->
            if (blurBitmap != null) viewBinding.ivBlurBg.setImageBitmap(blurBitmap)
        }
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
        viewBinding.viewTabSwitch.setOnClickListener {
            viewScaleAnim(it)
            MessageBus.getDefault().post(HomeClickEvent())
        }
        viewBinding.viewFrameRate.setOnClickListener {
            viewScaleAnim(it)
            commonCheckWithPermission()
        }
        viewBinding.viewQuality.setOnClickListener {
            viewScaleAnim(it)
            commonCheckWithPermission()
        }

        bindTTAd()

        bindFakeMonsterPro()
    }

    private fun bindFakeMonsterPro() {
        if (AppGlobals.appConfigInfo.hasRealInStore()) {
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
        viewBinding.ivFreeTBall.setOnClickListener { jumpToApp(context, "com.master.pro") }
    }

    private fun bindTTAd() {
        if (!AppGlobals.appConfigInfo.hasRealInStore()) return
        activity?.let {
            AdHelper.ExpressAd.loadExpressAd(NoOpAction, it, false, { view ->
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

    private fun bindTransYAnim(view: View) {
        val objectAnimatorY = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 20f, 0f)
        )
        objectAnimatorY.run {
            duration = 1000     // 动画持续时间
            interpolator = LinearInterpolator()   // 时间插值器
            repeatCount = -1    //重复次数
            start()
        }
    }

    private fun commonCheckWithPermission() {

        if (isHuawei()) {
            showCenterToast("配置中...")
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

        if (checkPermissionAllGranted(activity, per)) {

            if (commonFlag) {
                fileReplace()
                return
            }

            if (AppGlobals.appConfigInfo.hasRealInStore()) {

                AlertDialog.Builder(context).apply {
                    setTitle("修改帧率")
                    setMessage("观看广告，即可修改当前帧率。")
                    setCancelable(false)
                    setPositiveButton("立即解锁") { _, _ ->
                        if (activity != null) {
                            if (AppGlobals.redPackageInfo?.xlxVoiceAdOpen() == true) {
                                showVoiceAd(
                                    requireActivity(), getVoiceAdUserId(), getVoiceAdExtra(),
                                    EmptyAction, EmptyIntAction, {
                                        showCenterToast("坚持登录解锁更多现金奖励")
                                        fileReplace()
                                    }, CoinRewardAction
                                )
                            } else {
                                AdHelper.showRewardVideoAd(SignInTomorrowAction, {
                                    showVoiceAd(
                                        requireActivity(), getVoiceAdUserId(), getVoiceAdExtra(),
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
        } else {
            this.context?.let {
                androidx.appcompat.app.AlertDialog.Builder(it).apply {
                    setMessage("欢迎使用我们的产品，为了更好的服务以及使用画质请授权电话权限")
                    setNegativeButton("取消") { _, _ -> }
                    setPositiveButton("去授权") { _, _ ->
                        requestMultiplePermissions(per, object : BaseFragment.RequestPermissionCallback {
                            override fun requestPermissionResult(isGranted: Boolean) {
                                if (!isGranted) {
                                    showCenterToast("请跳转设置手动开启")
                                } else {
                                    if (commonFlag) {
                                        fileReplace()
                                        return
                                    }
                                    if (AppGlobals.appConfigInfo.hasRealInStore()) {
                                        AlertDialog.Builder(context).apply {
                                            setTitle("修改帧率")
                                            setMessage("观看广告，即可修改当前帧率。")
                                            setCancelable(false)
                                            setPositiveButton("立即解锁") { _, _ ->
                                                if (activity != null) {
                                                    if (AppGlobals.redPackageInfo?.xlxVoiceAdOpen() == true) {
                                                        showVoiceAd(
                                                            requireActivity(), getVoiceAdUserId(), getVoiceAdExtra(),
                                                            EmptyAction, EmptyIntAction, {
                                                                showCenterToast("坚持登录解锁更多现金奖励")
                                                                fileReplace()
                                                            }, CoinRewardAction
                                                        )
                                                    } else {
                                                        AdHelper.showRewardVideoAd(SignInTomorrowAction, {
                                                            showVoiceAd(
                                                                requireActivity(), getVoiceAdUserId(), getVoiceAdExtra(),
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

    private fun fileReplace() {
        commonFlag = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            androidManagerPermission()
        } else {
            GlobalScope.launch(Dispatchers.Default) {
                val isGameProduct: Boolean? = false
                replaceConfigFile(
                    activity,
                    if (isGameProduct == true) "quality/IG.ini" else "quality/UHD120.ini",
                    getQualityTargetPath(activity, isGameProduct), RefreshConfigResultAction,
                    isGameProduct
                )
            }
        }
    }

    private fun bindBlurBg(bgInt: Int, block: ((bitmap: Bitmap?) -> Unit)) {
        GlobalScope.launch(Dispatchers.Default) {
            val bitmap = BitmapFactory.decodeResource(getResources2(), bgInt)
            val blurBitmap = blurBitmap(context, bitmap)
            withContext(Dispatchers.Main) {
                block(blurBitmap)
            }
        }
    }
}
