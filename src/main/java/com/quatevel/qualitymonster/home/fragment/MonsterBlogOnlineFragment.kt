/*
 * Shows a pull-to-refresh list of wallpapers with the user's earned money, banner ads and a way to
 * save a chosen picture. initEvent starts the wallpaper query, and each result reaches
 * updateAdapterList through the blogLiveData observer set in initData or through the companion
 * helper. That refills the adapter and stops the spinner. Saving starts in the adapter callback,
 * which records currentPicUrl and checks storage permission. taskCompleteByNet then either calls
 * realSave, which downloads the bitmap with Glide and saves it in a coroutine, or opens a task
 * dialog whose reward ads end in realSave(currentPicUrl). A MoneyEvent on the EventBus refreshes
 * the money text; the registration in initData is paired with the unregistration in onDestroy.
 */
package com.quatevel.qualitymonster.home.fragment

import ads.VoiceAdUtil
import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.BannerAdListener
import com.quatevel.qualitymonster.base.SplashNoOp
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.RewardTextBuilder
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.adapter.DialogClickListener
import com.quatevel.qualitymonster.coin_center.fragment.CoinDialogClickDispatcher
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.helper.BlogInfo
import com.quatevel.qualitymonster.home.activity.FullImageActivity
import com.quatevel.qualitymonster.home.adapter.BlogAdapter
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.mvvm.viewmodel.BlogListSuccessHandler
import com.quatevel.qualitymonster.mvvm.viewmodel.BlogViewModel
import com.quatevel.qualitymonster.mvvm.viewmodel.QueryMonsterWallpaperContinuation
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity

import config.AdConfigProvider
import util.ViewUtils
import databinding.FragmentBlogOnlineBinding
import event.MoneyEvent
import deviceinfo.AppUtils

import java.math.BigDecimal

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MonsterBlogOnlineFragment(val fragmentBlock: () -> Unit = {}) : BaseFragment() {


    // 逐个查找布局中必需的子视图，缺失时抛出带资源名的异常
    private val viewBinding: FragmentBlogOnlineBinding by lazy {
        // The layout is inflated with no parent; the root is later cast to ConstraintLayout for
        // the binding.
        val view = layoutInflater.inflate(R.layout.fragment_monster_blog, null, false)
        var missingId = 2131230966
        val flAd = ViewBindings.findChildViewById<FrameLayout>(view, 2131230966)
        if (flAd != null) {
            missingId = 2131230967
            val llTopAd = ViewBindings.findChildViewById<LinearLayout>(view, 2131230967)
            if (llTopAd != null) {
                missingId = 2131231082
                // This view, and the ones checked at the two similar lookups below, are only
                // tested for presence and are not passed into the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131231082) != null) {
                    missingId = 2131231118
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131231118) != null) {
                        missingId = 2131231376
                        val rvBlog = ViewBindings.findChildViewById<RecyclerView>(view, 2131231376)
                        if (rvBlog != null) {
                            missingId = 2131231412
                            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131231412)
                            if (swipeRefresh != null) {
                                missingId = 2131231645
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131231645) != null) {
                                    missingId = 2131231649
                                    val tvMoney = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131231649)
                                    if (tvMoney != null) {
                                        missingId = 2131231771
                                        val viewWithdraw = ViewBindings.findChildViewById<View>(view, 2131231771)
                                        if (viewWithdraw != null) {
                                            missingId = 2131231783
                                            if (ViewBindings.findChildViewById<View>(view, 2131231783) != null) {
                                                // Because this runs inside lazy, the lookups happen
                                                // once, on the first access of viewBinding, and the
                                                // same binding is reused after that.
                                                return@lazy FragmentBlogOnlineBinding(
                                                    view as ConstraintLayout, flAd, llTopAd, rvBlog,
                                                    swipeRefresh, tvMoney, viewWithdraw
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The thrown message carries the resource entry name instead of the raw number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // This separate ViewModel is scoped to this fragment and is used only by taskCompleteByNet for
    // the activation query.
    private val viewModelTask by lazy {
        ViewModelProvider(this).get(TaskViewModel::class.java) // 使用Jetpack的Lifecycle组件获取ViewModel
    }
    private val adapter by lazy {
        // The first callback handles a save request for one item and the second handles a tap on
        // the picture.
        BlogAdapter(
            { blogInfo ->
                val haveStoragePermission = checkPermissionAllGranted(
                    this.activity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
                val picUrl = blogInfo.picUrl
                // The URL is stored before the permission branch because the reward-ad callbacks
                // in currentVoiceAd take no URL and save currentPicUrl instead.
                currentPicUrl = picUrl
                if (haveStoragePermission) {
                    // If the activation check returns true, the picture is saved at once; if it
                    // returns false, the task dialog is shown instead.
                    taskCompleteByNet {
                        if (it) {
                            realSave(picUrl)
                        } else {
                            showTaskDialog()
                        }
                    }
                } else {
                    // If the fragment has no context, no dialog is shown and the save request ends
                    // here.
                    context?.let { context ->
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage("授权存储权限,保存高画质海报")
                            .setNegativeButton("取消", CoinDialogClickDispatcher(6))
                            .setPositiveButton("去授权", DialogClickListener(2, this, picUrl))
                            .create()
                        builder.show()
                    }
                }
            },
            {blogInfo -> // 图片点击事件，展示大图
                activity?.let { activity ->
                    Intent(activity, FullImageActivity::class.java).apply {
                        // The URL is passed under the public BUNDLE_KEY_FOR_PIC_URL key.
                        putExtra(BUNDLE_KEY_FOR_PIC_URL, blogInfo.picUrl)

                    }.let { activity.startActivity(it) }
                }
            }
        )
    }

    companion object {
        const val BUNDLE_KEY_FOR_PIC_URL = "bundle_key_for_pic_url"

        /** FaceCodeObserver kind 1: the wallpaper list arrived. */
        @JvmStatic
        fun updateAdapterList(fragment: MonsterBlogOnlineFragment, list: List<*>?) {
            // The cast is unchecked, so the elements are not verified here. A null list passes
            // through, and updateAdapterList then empties the adapter.
            @Suppress("UNCHECKED_CAST")
            fragment.updateAdapterList(list as List<BlogInfo>?)
        }
    }

    /** The buttons of the storage permission dialog shown before a wallpaper is saved. */
    class BlogInfoDownloadHandler {
        companion object {
            /** "取消": nothing to do. */
            @JvmStatic
            fun onDialogClick(dialog: DialogInterface?, which: Int) {
            }
        }

        object DialogActions {
            /** "去授权": request storage, then the activation check before saving picUrl. */
            @JvmStatic
            fun onPermissionDialogPositive(host: MonsterBlogOnlineFragment?, picUrl: String?, dialog: DialogInterface?, which: Int) {
                // With a null host, no permission is requested.
                host ?: return
                with(host) {
                    requestMultiplePermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        object : BaseFragment.PermissionResultCallback {
                            override fun onResult(granted: Boolean) {
                                // If permission is denied, the user only sees a toast, and no
                                // retry is made.
                                if (!granted) {
                                    showCenterToast("请跳转设置手动开启")
                                } else {
                                    // If permission is granted, the same activation check and
                                    // branch run as in the adapter's save callback, using the
                                    // picUrl passed in here.
                                    taskCompleteByNet {
                                        if (it) {
                                            realSave(picUrl)
                                        } else {
                                            showTaskDialog()
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMoney(){
        // The text is rebuilt from AdConfigProvider on every call; an earned value of 1.5 gives
        // "已赚:1.5元". The click listener is replaced each time, so there is never more than one.
        viewBinding.tvMoney.text = "已赚:" + AdConfigProvider.getEarnedMoney() + "元"
        viewBinding.viewWithdraw.setOnClickListener {
            onWithdrawClick()
        }
    }

    private fun onWithdrawClick(@Suppress("UNUSED_PARAMETER") view: View? = null) {
        // If the fragment has no activity, the safe call skips everything, so requireActivity is
        // not evaluated.
        activity?.startActivity(Intent(requireActivity(), WithdrawCenterActivity::class.java))
    }

    private fun bindTTad(){
        // The ad is loaded only when the config's hasRealInStore check is true.
        if (!AppGlobals.config.hasRealInStore()) return
        activity?.let {
            // The view callback passes the loaded view to postBannerView, and the other callback
            // clears and hides flAd.
            TtAdHelper.loadFullScreenVideoAd({}, it, true,
                { view: View? ->
                    postBannerView(view)
                },
                {
                    viewBinding.flAd.removeAllViews()
                    viewBinding.flAd.visibility = View.GONE
                },
                null, true
            )
        }
    }

    private fun postBannerView(view: View?) {
        if (view !=null) {
            viewBinding.flAd.visibility = View.VISIBLE
            // The container is shown at once, but the view is added 200 ms later. Old children are
            // removed just before the add, so if two calls land close together, the one posted
            // last is what stays.
            viewBinding.flAd.postDelayed({
                viewBinding.flAd.removeAllViews()
                viewBinding.flAd.addView(view)
            }, 200)
        } else {
            // A null view hides the ad container instead of leaving an empty space.
            viewBinding.flAd.removeAllViews()
            viewBinding.flAd.visibility = View.GONE
        }
    }

    private fun currentVoiceAd(){
        // A null appRedPackageInfo makes this comparison false, so that case falls through to the
        // reward-ad branch.
        if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true){
            VoiceAdUtil.startXLXVoiceAd(
                requireActivity(),
                AdConfigProvider.getUserId(),
                AdConfigProvider.getUserName(),
                {},
                { _: Int -> },
                {
                    // The voice-ad completion callback saves currentPicUrl. The string callback
                    // turns its amount into a BigDecimal, which throws NumberFormatException if
                    // the text is not numeric.
                    showCenterToast("恭喜你获得下载当前壁纸的资格")
                    realSave(currentPicUrl)
                },
                { s: String ->
                    showCenterToast(RewardTextBuilder.buildRewardText(2, BigDecimal(s), "userValue", "恭喜你已经获得")
                        .append(AdConfigProvider.getEarnedMoney()).append("元,点击下一步,继续提现").toString())
                }
            )
        }else{
            // Otherwise a reward ad is shown. One callback shows a toast, another starts the same
            // voice ad as above, and the last one receives a Boolean that decides between saving
            // and showing a toast.
            TtAdHelper.showRewardAd(
                { showCenterToast("明天继续签到哦") },
                {
                    VoiceAdUtil.startXLXVoiceAd(
                        requireActivity(),
                        AdConfigProvider.getUserId(),
                        AdConfigProvider.getUserName(),
                        {},
                        { _: Int -> },
                        {
                            showCenterToast("恭喜你获得下载当前壁纸的资格")
                            realSave(currentPicUrl)
                        },
                        { s: String ->
                            showCenterToast(RewardTextBuilder.buildRewardText(2, BigDecimal(s), "userValue", "恭喜你已经获得")
                                .append(AdConfigProvider.getEarnedMoney()).append("元,点击下一步,继续提现").toString())
                        }
                    )
                },
                requireActivity(),
                { granted: Boolean ->
                    if (granted) {
                        // BigDecimal(Double) keeps the exact binary value of the double 0.2, which
                        // is slightly above 0.2. BigDecimal("0.2") would hold exactly 0.2.
                        showCenterToast(
                            RewardTextBuilder.buildRewardText(2, BigDecimal(0.2), "userValue", "恭喜你已经获得")
                                .append(AdConfigProvider.getEarnedMoney())
                                .append("元,点击下一步,继续提现").toString())
                        realSave(currentPicUrl)
                    } else {
                        showCenterToast("坚持登录解锁更多现金奖励")
                    }
                }
            )
        }
    }

    fun realSave (s :String?) {
        // The loading indicator is shown first. It is hidden here on load failure or when the
        // catch block runs.
        vchatLoadingShow("下载中...")

        context?.let { context ->
            Glide.with(context).asBitmap().load(s).into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        // 在协程中保存海报
                        GlobalScope.launch {
                            // SaveWallpaperSuspend receives the bitmap, context and fragment and
                            // is then invoked. Because it runs on GlobalScope, the work is not
                            // tied to the fragment's lifecycle.
                            SaveWallpaperSuspend(resource, context, this@MonsterBlogOnlineFragment)()
                        }
                    }catch (exception : Exception){
                        showCenterToast("海报保存失败")
                        vchatLoadingHide()
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // A failed download shows a retry toast and hides the loading indicator.
                    showCenterToast("下载失败,请稍后重试")
                    vchatLoadingHide()
                }

            })

        }
    }

    fun taskCompleteByNet (handler : (Boolean) -> Unit){
        // When the device is offline, the handler is never called, so the caller's save flow stops
        // after the toast.
        if (!AppUtils.isNetworkAvailable()) {
             showCenterToast("请检查你的网络哦~😯")
             return
        }
        val deviceId = AppUtils.getDeviceId()
        // The activation query is keyed by device ID. When hasInStoreWithLocalOpen is false, the
        // result is replaced by false: a query result of true with that flag off still calls
        // handler(false), which leads callers to showTaskDialog.
        viewModelTask.activationStateQueryBlock(deviceId) { result: Boolean ->
            if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
                handler(false)
            } else {
                handler(result)
            }
        }
    }

    // This holds the URL of the picture most recently chosen for saving. The reward-ad paths save
    // this URL.
    var currentPicUrl: String? = null
    override fun initData() {
        EventBus.getDefault().register(this)
        // 观察博客列表数据
        viewModel.blogLiveData.observe(this) {
            updateAdapterList(it)
        }
        bindMoney()
    }

    // The same BlogViewModel is also returned from getChildData to the base class.
    private val viewModel by lazy {
        ViewModelProvider(this).get(BlogViewModel::class.java) // 使用Jetpack的Lifecycle组件获取ViewModel
    }

    // This holds the latest banner passed to renderSuccess, so render() is called on that
    // instance.
    private var ttNativeExpressAd: TTNativeExpressAd? = null

    override fun initEvent() {
        // 配置RecyclerView
        viewBinding.rvBlog.layoutManager = LinearLayoutManager(context)
        // 指定RecyclerView适配器
        viewBinding.rvBlog.adapter = adapter

        // 触发数据请求，避免在此处直接处理数据加载逻辑
        queryMonsterWallpaperData(viewModel)

        // The spinner is turned on for the first load, and updateAdapterList turns it off when
        // data arrives; a failed load turns it off as well.
        viewBinding.swipeRefresh.isRefreshing = true
        // 下拉刷新回调函数
        viewBinding.swipeRefresh.setOnRefreshListener {
            // A pull-to-refresh runs the same query as the first load.
            requestBlogData()
        }

        activity?.let {

            // A non-null view replaces whatever is in llTopAd and shows it; a null view clears and
            // hides the area.
            val loadAdSuccess: (View?) -> Unit = { view ->
                view?.let {
                    viewBinding.llTopAd.visibility = View.VISIBLE
                    viewBinding.llTopAd.removeAllViews()
                    viewBinding.llTopAd.addView(it)
                }?:kotlin.run {
                    viewBinding.llTopAd.removeAllViews()
                    viewBinding.llTopAd.visibility = View.GONE
                }

            }

            // The ad is stored in the field before render() is called on it.
            val renderSuccess: (TTNativeExpressAd?) -> Unit = { ad ->
                ttNativeExpressAd = ad
                ttNativeExpressAd?.render()
            }


            // Despite its name, this only clears and hides the top area. It is used both for the
            // init-failure case and as a callback for BannerAdListener.
            val showFirst: () -> Unit = {
                viewBinding.llTopAd.removeAllViews()
                viewBinding.llTopAd.visibility = View.GONE
            }

            // When the SDK failed to initialize, the top ad area is only hidden and no banner is
            // requested. Otherwise the banner is loaded.
            if (TtAdHelper.isSdkInitFailed) {
                showFirst()
            } else {
                // initSdk returns at once when the SDK is already up. Any exception from the
                // banner load is only printed.
                TtAdHelper.initSdk(SplashNoOp)
                try {
                    val ttAdManager = TTAdSdk.getAdManager()
                    val mTTAdNative = ttAdManager.createAdNative(it)
                    // The slot asks for one ad with an accepted express view size of 300 by 150.
                    val adSlot = AdSlot.Builder().setCodeId("YOUR_BANNER_CODE_ID").setAdCount(1).setExpressViewAcceptedSize(300f,150f).build()
                    mTTAdNative?.loadBannerExpressAd(
                        adSlot,
                        BannerAdListener(
                            it, showFirst, renderSuccess, loadAdSuccess
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // bindTTad runs whichever banner branch was taken, as long as an activity is present.
            bindTTad()
        }
    }
    // The context is read on first access. If it is null at that moment, lazy caches null and the
    // dialog is never shown for the life of this fragment.
    private val taskDialog by lazy {
        context?.let {
            // Dismissing the dialog opens V2TaskActivity, and the secondary action runs
            // currentVoiceAd, whose reward paths end in realSave.
            AnimatedHintDialog(it,
                onDismissAction = {
                    activity?.startActivity(Intent(activity, V2TaskActivity::class.java))
                },
                onSecondaryAction = {
                    activity?.let {
                        currentVoiceAd()
                    }
                })
        }
    }

    fun showTaskDialog() {
        val currentActivity = activity
        // The dialog is shown only while the activity is neither destroyed nor finishing, because
        // a dialog needs a live window to attach to.
        if (currentActivity != null && !currentActivity.isDestroyed) {
            val finishingActivity = activity
            if (finishingActivity != null && !finishingActivity.isFinishing) {
                taskDialog?.show()
            }
        }
    }

    private fun updateAdapterList(list: List<BlogInfo>?) {
        // The spinner is stopped on every update, including a null list.
        viewBinding.swipeRefresh.isRefreshing = false
        // A null list leaves the adapter empty after the clear.
        with(adapter) {
            // 清除之前所有的数据
            blogs.clear()
            // 更新列表内容为新的数据集合
            list?.let { blogs.addAll(it) }
            // 对于整个数据集发生变化的情况，建议使用 notifyDataSetChanged() 方法来刷新整个列表视图。
            notifyDataSetChanged()
        }
    }

    // 请求博客数据
    private fun requestBlogData() {
        queryMonsterWallpaperData(viewModel)
    }



    // The EventBus registration and the LiveData observers from initData are released here.
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.blogLiveData.removeObservers(this)
    }

    // The base class receives the blog ViewModel as this fragment's data source.
    override fun getChildData(): BaseViewModel<out NetMvvmBase> {
        return viewModel
    }

    override fun initArgs(bundle: Bundle?) {
    }

    override fun rootView(): View {
       // The first call to this method triggers the lazy binding and its view checks.
       return viewBinding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MoneyEvent?) {
        // A null event is ignored. ThreadMode.MAIN delivers events on the main thread, so
        // bindMoney can update views.
        event?:kotlin.run {
            return
        }
        bindMoney()
    }

    private fun queryMonsterWallpaperData(
        viewModel: BlogViewModel
    ) {
        // The final lambda stops the spinner when the load fails, matching the first-load note in
        // initEvent.
        viewModel.launchDataWithLifecycle(
            QueryMonsterWallpaperContinuation(viewModel),
            BlogListSuccessHandler(viewModel),
            true,
            true,
            { viewBinding.swipeRefresh.isRefreshing = false }
        )
    }
}
