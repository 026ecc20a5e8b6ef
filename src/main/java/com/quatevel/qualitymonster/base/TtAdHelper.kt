/*
 * Wraps the ad SDK in a process-wide object with two shared flags, sdkInitialized and
 * sdkInitFailed, which every loader consults. Each loader first returns through its ttAdSdkError
 * callback if init has failed. Otherwise it starts init when needed and sends its request at once,
 * without waiting for the init result. The native express listener runs error callbacks on load or
 * render failure, and some loaders chain through those callbacks. The full-screen path in native
 * mode tries a native express ad and loads the video only if that fails. showSplashOrStoreAd can
 * likewise fall back from a native ad to a splash ad.
 */
package com.quatevel.qualitymonster.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import deviceinfo.AppUtils
import com.quatevel.qualitymonster.splash.SplashActivity
import com.quatevel.qualitymonster.R

object TtAdHelper {
    /**
     * Set to true only in the init success callback, so it stays false while the asynchronous init
     * is still pending.
     */
    private var sdkInitialized = false
    /**
     * Set by the channel check or by an init failure, and nothing in this object clears it. Once
     * it is true, every loader short-circuits to its error callback.
     */
    var sdkInitFailed = false // 广告SDK不可用的标志
        private set

    val isSdkInitialized: Boolean get() = sdkInitialized
    val isSdkInitFailed: Boolean get() = sdkInitFailed

    /**
     * The object itself, for callers written against a singleton accessor.
     */
    val instance: TtAdHelper
        @JvmName("instance") get() = this

    /**
     * Static accessor for Java callers, returning the same object as instance.
     */
    @JvmStatic
    fun getInstance(): TtAdHelper = this

    /**
     * Set while a screen shows an ad; HomeActivity clears it when it is destroyed.
     */
    var isShowingAd = false

    /**
     * Alias of initSdk with the same callback.
     */
    fun init(ttAdSdkError: () -> Unit) = initSdk(ttAdSdkError)

    /**
     * The channel check runs before the flag checks, so a listed channel is marked failed on every
     * call, even after an earlier success. If initSdk is called again before the success callback
     * has fired, TTAdSdk.init is invoked again because neither flag is set yet.
     */
    fun initSdk(ttAdSdkError: () -> Unit) {
        try {
            if (AppUtils.getChannel() in AppUtils.brands) {
                // 当前渠道在列表中时不初始化广告SDK，标记为失败状态
                sdkInitFailed = true
                return
            }

            if (sdkInitFailed) return // 如果已经失败，不重试
            if (sdkInitialized) return
            TTAdSdk.init(
                AppUtils.getContext(),
                TTAdConfig.Builder()
                    .appId("PANGLE_APP_ID")
                    .useTextureView(true)
                    .appName(AppUtils.getResources().getString(R.string.app_name))
                    .titleBarTheme(1)
                    .debug(false)
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(false)
                    .build(),
                object : TTAdSdk.InitCallback {
                    override fun success() {
                        sdkInitialized = true
                    }

                    override fun fail(code: Int, msg: String?) {
                        // The error callback runs before the flags change, so code inside it still
                        // sees sdkInitFailed as false.
                        ttAdSdkError.invoke()
                        sdkInitFailed = true
                        sdkInitialized = false
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // sdkInitFailed is left untouched here, so a thrown exception does not block later
            // calls from retrying init.
            sdkInitialized = false
        }
    }

    //开屏广告
    fun loadSplashAd(
        ttAdSdkError: () -> Unit,
        ttAdSplashBlock: (View?) -> Unit,
        adListener: CSJSplashAd.SplashAdListener?
    ) {
        // Same guard as in each loader: a failed SDK reports the error and makes no request.
        if (sdkInitFailed) {
            ttAdSdkError()
            return
        }
        // An empty callback is passed here, so an init failure triggered at this point is not
        // reported to this caller; the request below still goes out.
        if (!sdkInitialized) initSdk {}
        try {
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(AppUtils.getContext())
            //step3:创建开屏广告请求参数AdSlot,具体参数含义参考文档
            val adSlot: AdSlot = AdSlot.Builder()
                .setCodeId("887784802") //广告位id
                .setImageAcceptedSize(
                    AppUtils.getScreenWidth().toInt(),
                    AppUtils.getContext().resources.displayMetrics.heightPixels
                )
                .setExpressViewAcceptedSize(
                    AppUtils.getScreenWidth(),
                    AppUtils.getContext().resources.displayMetrics.heightPixels.toFloat()
                )
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build()

            //step4:请求广告，调用开屏广告异步请求接口
            ttAdNative?.loadSplashAd(
                adSlot,
                object : TTAdNative.CSJSplashAdListener {
                    // A null ad is reported as a null view, the same signal the failure callbacks
                    // send. The caller's SplashAdListener is attached only after the view has been
                    // handed over.
                    override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
                        if (p0 == null) {
                            ttAdSplashBlock(null)
                        } else {
                            ttAdSplashBlock(p0.splashView)
                            adListener?.let { p0.setSplashAdListener(adListener) }
                        }
                    }

                    override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
                        ttAdSplashBlock(null)
                    }

                    override fun onSplashLoadSuccess() {
                    }

                    // Each load failure, render failure or exception gives ttAdSplashBlock a null
                    // view, so the caller has one way to detect that no splash is available.
                    override fun onSplashLoadFail(p0: CSJAdError?) {
                        ttAdSplashBlock(null)
                    }

                },
                5000
            )
        } catch (e: Exception) {
            ttAdSplashBlock(null)
        }
    }

    var fullScreenAd: TTFullScreenVideoAd? = null

    fun loadFullScreenVideoAd(
        ttAdSdkError: () -> Unit,
        adActivity: Activity,
        isNative: Boolean?,
        ttAdNativeBlock: (View?) -> Unit,
        onClickAction: (() -> Unit)?,
        ttClosedBlock: (() -> Unit)?,
        clickEnabled: Boolean?
    ) {
        if (sdkInitFailed) {
            ttAdSdkError()
            return
        }
        if (!sdkInitialized) initSdk {}
        // In native mode, the full-screen video request is wrapped as the error callback of
        // loadNativeExpressAd. The video therefore loads only when the native load or render
        // fails, and a successful native view goes to ttAdNativeBlock instead.
        if (isNative == true) {
            loadNativeExpressAd({
                try {
                    // The ad is created from the activity, not the application context used for
                    // splash.
                    val ttAdNative = TTAdSdk.getAdManager().createAdNative(adActivity)
                    //step3:创建全屏视频广告请求参数AdSlot,具体参数含义参考文档
                    val adSlot = AdSlot.Builder()
                        .setCodeId("948764397") //广告位id
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build()
                    //step4:请求广告，调用加载广告异步请求接口
                    ttAdNative?.loadFullScreenVideoAd(
                        adSlot,
                        FullScreenVideoListener(ttAdSdkError, ttClosedBlock, adActivity)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ttAdSdkError()
                }
            }, ttAdNativeBlock, adActivity, onClickAction, clickEnabled)
        } else {
            // In non-native mode, the same full-screen request is sent directly, with no native
            // attempt first.
            try {
                val ttAdNative = TTAdSdk.getAdManager().createAdNative(adActivity)
                //step3:创建全屏视频广告请求参数AdSlot,具体参数含义参考文档
                val adSlot = AdSlot.Builder()
                    .setCodeId("948764397") //广告位id
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build()
                //step4:请求广告，调用加载广告异步请求接口
                ttAdNative?.loadFullScreenVideoAd(
                    adSlot,
                    FullScreenVideoListener(ttAdSdkError, ttClosedBlock, adActivity)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ttAdSdkError()
            }
        }
    }

    //信息流广告
    fun loadNativeExpressAd(
        ttAdSdkError: () -> Unit,
        ttAdNativeBlock: (View?) -> Unit,
        adActivity: Activity,
        onClickAction: (() -> Unit)?,
        clickEnabled: Boolean? = false
    ) {
        if (sdkInitFailed) {
            ttAdSdkError()
            return
        }
        if (!sdkInitialized) initSdk {}
        try {
            val ttAdSdk =
                TTAdSdk.getAdManager()

            val ttAdNativeNative: TTAdNative? = ttAdSdk.createAdNative(adActivity)
            // Falls back to 400 when the reported screen width is zero or negative. The height is
            // passed as 0.
            val width =
                if (AppUtils.getScreenWidth() > 0) AppUtils.getScreenWidth() else 400f
            //调用广告SDK中的loadNativeExpressAd方法加载信息流广告
            val adSlot = AdSlot.Builder()
                .setCodeId("955225573") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(width, 0f) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .build()
            // The listener renders the first returned ad and reports either the view or the error
            // callback.
            ttAdNativeNative?.loadNativeExpressAd(
                adSlot,
                NativeExpressLoadListener(
                    ttAdSdkError,
                    adActivity,
                    clickEnabled,
                    onClickAction,
                    ttAdNativeBlock
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ttAdSdkError()
        }
    }

    //激励广告
    fun showRewardAd(
        ttAdSdkError: () -> Unit,
        ttAdSdkErrorWithXlx: () -> Unit,
        adActivity: Activity,
        ttAdRewardsResult: (Boolean) -> Unit,
    ) {
        if (sdkInitFailed) {
            ttAdSdkError()
            return
        }
        if (!sdkInitialized) initSdk {}
        // Captured by the interaction listener: onRewardArrived writes it, and close reads it.
        var isRewardValid = false
        try {
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(adActivity)
            //step3:创建激励视频广告请求参数AdSlot,具体参数含义参考文档
            val adSlot: AdSlot =
                AdSlot.Builder() //设置广告位ID
                    .setCodeId("948970963")
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build()
            // Holds the loaded ad so that the listener and the show call below act on the same
            // instance.
            var mttRewardVideoAd: TTRewardVideoAd? = null
            //step4:请求广告
            ttAdNative?.loadRewardVideoAd(
                adSlot,
                object : TTAdNative.RewardVideoAdListener {
                    // A load error fires both error callbacks, ttAdSdkError first.
                    override fun onError(p0: Int, p1: String?) {
                        ttAdSdkError()
                        ttAdSdkErrorWithXlx()
                        Log.e("RewardTAG", "p0=$p0 p1=$p1")
                    }

                    override fun onRewardVideoCached() {
                        Log.e("RewardTAG", "onRewardVideoCached")
                    }

                    // The ad is shown as soon as it loads, without waiting for
                    // onRewardVideoCached, and this slot uses the LOAD type rather than PRELOAD.
                    override fun onRewardVideoAdLoad(p0: TTRewardVideoAd?) {
                        mttRewardVideoAd = p0
                        mttRewardVideoAd?.setRewardAdInteractionListener(object :
                            TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {
                                Log.e("RewardTAG", "onAdShow")
                            }

                            override fun onAdVideoBarClick() {
                                Log.e("RewardTAG", "onAdVideoBarClick")
                            }

                            // Close reports the reward state once; a skipped video is closed
                            // afterwards, so onSkippedVideo does not report it too.
                            override fun onAdClose() {
                                // Reports false both when no onRewardArrived came before close and
                                // when it came with reward set to false.
                                if (isRewardValid) {
                                    ttAdRewardsResult(true)
                                } else {
                                    ttAdRewardsResult(false)
                                }
                                Log.e("RewardTAG", "onAdClose")
                            }

                            override fun onVideoComplete() {
                                Log.e("RewardTAG", "onVideoComplete")
                            }

                            override fun onVideoError() {
                                Log.e("RewardTAG", "onVideoError")
                            }

                            override fun onRewardArrived(
                                reward: Boolean,
                                p1: Int,
                                bundle: Bundle?,
                            ) {
                                // A later onRewardArrived overwrites the earlier value, so close
                                // reports the last one received.
                                isRewardValid = reward
                                Log.e(
                                    "RewardTAG",
                                    "onRewardArrived  ${reward}  $p1  $bundle  "
                                )
                            }

                            override fun onRewardVerify(
                                b: Boolean,
                                p1: Int,
                                p2: String?,
                                p3: Int,
                                p4: String?,
                            ) {
                                Log.e("RewardTAG", "onRewardVerify  $b  $p1  $p2  $p3")
                            }

                            override fun onSkippedVideo() {
                                Log.e("RewardTAG", "onSkippedVideo   ")
                            }

                        })
                        // Shown in the given activity with a custom scene and scene name.
                        mttRewardVideoAd?.showRewardVideoAd(
                            adActivity,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                            "scenes_test"
                        )

                    }

                    override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
                        Log.e(
                            "RewardTAG",
                            "onRewardVideoCached ad = ${p0?.rewardVideoAdType}"
                        )
                    }

                })

        } catch (e: Exception) {
            // An exception here fires only ttAdSdkError, unlike a load error, which also fires
            // ttAdSdkErrorWithXlx.
            ttAdSdkError()
        }
    }


    // 开屏或商店广告
    fun showSplashOrStoreAd(
        ttAdSdkError: () -> Unit,
        ttAdSplashBlock: (View?) -> Unit,
        adListener: CSJSplashAd.SplashAdListener?,
        ttAdNativeBlock: (View?) -> Unit,
        activity: SplashActivity,
        onClickAction: (() -> Unit)?,
    ) {
        // When this check is true, a native ad is tried first and the splash ad is its fallback.
        // If init has already failed, the native loader calls that fallback, loadSplashAd hits the
        // same guard, and ttAdSdkError finally runs.
        if (AppGlobals.config.hasRealInStore()) {
            loadNativeExpressAd(
                { loadSplashAd(ttAdSdkError, ttAdSplashBlock, adListener) },
                ttAdNativeBlock,
                activity,
                onClickAction,
                false
            )
        } else {
            // Otherwise the splash ad is requested directly, and ttAdNativeBlock is never called.
            loadSplashAd(ttAdSdkError, ttAdSplashBlock, adListener)
        }
    }


}
