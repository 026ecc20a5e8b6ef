/*
 * Runs a screen that shows tabs of fixed remote picture lists and lets the user save a chosen
 * picture as a wallpaper. initData builds the lists and hands them to a shared view model, whose
 * LiveData drives the pager. A picked picture arrives as an IKunMessageEvent; onMessageEvent
 * stores its URL in currentPicUrl and either downloads it at once or, when loadAccount reports
 * false, opens rewardDialog, whose ad-reward callbacks download currentPicUrl later. EventBus
 * delivery only happens between onStart and onStop, and a missing storage permission leads to a
 * prompt instead of a download.
 */
package com.quatevel.qualitymonster.ikun.activity

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import config.AdConfigProvider
import event.CloseEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.ObserverDispatcher
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.home.activity.DialogClickListener
import com.quatevel.qualitymonster.home.activity.HomeDialogClickDispatcher
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunInfo
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunType
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunTypeInfo
import com.quatevel.qualitymonster.mvvm.AccountLoader
import util.ViewUtils
import ads.VoiceAdUtil
import app.binding.IKunClubBinding
import deviceinfo.AppUtils
import event.IKunMessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dalreria.viewmodel.IKunTypeViewModel

class IKunClubActivity : BaseActivity() {

    /**
     * Holds the URL from the latest picture event; the reward callbacks in rewardDialog read it
     * only when the reward arrives, so a newer event before then changes which picture is
     * downloaded.
     */
    var currentPicUrl: String? = null

    /** Where the club's pictures are served, from the setting ikun_image_base_url (res/values/config.xml). */
    private val imageHost: String by lazy { getString(R.string.ikun_image_base_url) }
    /**
     * Scoped to this activity through ViewModelProvider, so initData's list and its observer share
     * one instance.
     */
    private val viewModel: IKunTypeViewModel by lazy {
        ViewModelProvider(this).get(IKunTypeViewModel::class.java)
    }
    /**
     * Inflates the layout and binds views by hand without a parent, then casts the root to
     * ConstraintLayout. The first access happens in createContentView, so a missing view fails the
     * screen there with a NullPointerException that names the resource.
     */
    val binding: IKunClubBinding by lazy {
        val root = layoutInflater.inflate(2131427369, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = 2131230966
        val adViewContainer = ViewBindings.findChildViewById<FrameLayout>(root, missingId)
        if (adViewContainer != null) {
            missingId = 2131231051
            val rightCl = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
            if (rightCl != null) {
                missingId = 2131231084
                val bg = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
                if (bg != null) {
                    missingId = 2131231472
                    val ikunTyLt = ViewBindings.findChildViewById<TabLayout>(root, missingId)
                    if (ikunTyLt != null) {
                        missingId = 2131231765
                        // This view is only checked for presence; it is not passed into the
                        // binding.
                        if (ViewBindings.findChildViewById<View>(root, missingId) != null) {
                            missingId = 2131231796
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, missingId)
                            if (viewPager != null) {
                                return@lazy IKunClubBinding(
                                    root as ConstraintLayout,
                                    adViewContainer,
                                    rightCl,
                                    bg,
                                    ikunTyLt,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, because each successful
        // branch moves it forward before the next lookup.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Built on first show() only. Dismissing it posts CloseEvent and ends the activity; the
     * secondary action either does the same on a special channel or runs a rewarded ad whose
     * reward callback downloads currentPicUrl.
     */
    val rewardDialog by lazy {
        AnimatedHintDialog(
            context = this,
            onDismissAction = { EventBus.getDefault().post(CloseEvent());finish() },
            onSecondaryAction = {
               if (AppUtils.isSpecialChannel()) {
                   EventBus.getDefault().post(CloseEvent())
                   finish()
               } else {
                 // The voice ad is used only when the red-package info exists and its flag is
                 // true; a null info falls through to the regular reward ad.
                 if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                     VoiceAdUtil.startXLXVoiceAd(this,AdConfigProvider.getPrimaryVoiceAdConfig(),AdConfigProvider.getSecondaryVoiceAdConfig(), {}, {}, {
                         showCenterToast( "恭喜你获得下载当前壁纸的资格" )
                         downloadImage(this,currentPicUrl)
                     }, WithdrawRewardHandler
                     )
                 } else {
                     TtAdHelper.showRewardAd({

                     }, ShowWithdrawDialogAction(this), this, {
                         showCenterToast( "恭喜你获得下载当前壁纸的资格" )
                         downloadImage(this,currentPicUrl)
                     })
                 }
              }
            }
        )
    }



    /**
     * Requests the full-screen video ad first; the third lambda gets the ad view or null and the
     * next lambda clears and hides the container, so an ad that never loads leaves no empty space.
     */
    override fun initView() {
        TtAdHelper
            .loadFullScreenVideoAd({},this, true, {
                if (it != null) {
                    binding.adViewContainer.visibility = View.VISIBLE
                    // The ad view is attached 200 ms after the container is made visible; a second
                    // callback within that delay would queue another swap, and removeAllViews
                    // keeps only one ad view in the container.
                    binding.adViewContainer.postDelayed( {
                        binding.adViewContainer.removeAllViews()
                        binding.adViewContainer.addView(it)
                    },200)
                } else {
                    binding.adViewContainer.removeAllViews()
                    binding.adViewContainer.visibility = View.GONE
                }
            }, {
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.visibility = View.GONE
            }, null, true)
        binding.rightCl.setOnClickListener(ClickRouterListener(this, 20))


        binding.ikunTyLt.addOnTabSelectedListener(TabSelectedListener())

        // Both the image host and the shared bg_kunkun.gif, which is also the first GIF tab item,
        // are loaded with every cache kind on disk and fall back to a bundled drawable on error.
        Glide.with(this)
            .load("${imageHost}ikun/bg_kunkun.gif").apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.qz_image)).into(binding.bg)
    }
    /**
     * Reading binding.root here triggers the lazy inflation above.
     */
    override fun createContentView(): View =binding.root

    /**
     * Builds four tabs in display order, each a title with a fixed item list. Most URLs are
     * imageHost plus a relative path, so the configured host must end with a slash; two entries
     * use absolute URLs and ignore the host.
     */
    override fun initData() {
        val list = ArrayList<IKunTypeInfo>()

        list.add(IKunTypeInfo(
            "坤巴壁纸",
            mutableListOf<IKunInfo>().apply {
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0674.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0686.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0687.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0688.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0689.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0690.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0691.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0692.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0698.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0699.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0700.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0738.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0739.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "${imageHost}ikun/IMG_0740.JPG",null))
                add(IKunInfo(IKunType.WALLPAPER, "https://tva1.sinaimg.cn/large/005Iu2BQly1gh4at2nxb6j30yi22ojz2.jpg",null))
            }
        ))

        list.add(IKunTypeInfo(
            "爱坤头像",
            mutableListOf<IKunInfo>().apply {
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0697.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0693.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0694.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0695.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0696.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/ikun_p01.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0675.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0701.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0702.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0703.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0704.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0705.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0706.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0707.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0719.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0720.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0721.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0722.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0723.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0724.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0725.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0726.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0727.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0728.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0729.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0730.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0731.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0732.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0733.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0734.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0735.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0736.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}ikun/IMG_0737.JPG",null))
            }
        ))

        // Items in this tab are tagged PORTRAIT, the same as the previous tab, although they come
        // from the hero folder.
        list.add(IKunTypeInfo(
            "王者特供",
            mutableListOf<IKunInfo>().apply {
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3412.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3411.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3410.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3409.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3408.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3407.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3406.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3405.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3404.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3403.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3402.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3413.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3414.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3415.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3416.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3417.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3418.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3419.JPG",null))
                add(IKunInfo(IKunType.PORTRAIT, "${imageHost}hero/IMG_3420.JPG",null))
            }
        ))

        list.add(IKunTypeInfo(
            typeTitle = "爱坤斗图\uFE0F",
            iKunList = mutableListOf<IKunInfo>().apply {
                add(IKunInfo(IKunType.GIF,"${imageHost}ikun/bg_kunkun.gif",null))
                add(IKunInfo(IKunType.GIF,"${imageHost}ikun/cai-xukun-basketball.gif",null))
                add(IKunInfo(IKunType.GIF,"${imageHost}ikun/kun-love.gif",null))
                add(IKunInfo(IKunType.GIF,"${imageHost}ikun/caixunkun-jierni.gif",null))
                add(IKunInfo(IKunType.GIF,"${imageHost}ikun/caixukun-kun-shuai.gif",null))
                add(IKunInfo(IKunType.GIF,"https://media.tenor.com/QnUTG_Kq42MAAAAC/cai-xukun-kunkun.gif",null))
                add(IKunInfo(IKunType.GIF,"${imageHost}ikun/caixukun-kiss.gif",null))
                add(IKunInfo(IKunType.GIF,"${imageHost}ikun/caixukun-jier.gif",null))
                add(IKunInfo(IKunType.GIF,"${imageHost}ikun/cai-xukun-anini.gif",null))
            }
        ))

        // The value is set before observing; LiveData still passes the current value to the new
        // observer once the activity is at least started, so the tabs get the list exactly once
        // per observer.
        viewModel.typeInfoLiveData.value = list
        viewModel.typeInfoLiveData.observe(this, ObserverDispatcher(this, 7))

    }


    /**
     * Every callback has an empty body, so selecting, leaving or reselecting a tab runs nothing in
     * this class.
     */
    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every observer this activity registered on the shared LiveData.
        viewModel.typeInfoLiveData.removeObservers(this)
    }

    companion object {
        const val DEFAULT_FLAG4 = 0

        /**
         * Shows the loading dialog with a white "downloading" tip, then fetches the picture as a
         * Bitmap and hands it to WallpaperLoadTarget. A null URL makes Glide report a failed load
         * to that target instead of throwing.
         */
        fun downloadImage(context: IKunClubActivity, currentImageUrl: String?) {
            context.loadingDialog.show()
            context.loadingDialog.showTip(AppUtils.getColor2( R.color.white ), "下载中...")
            Glide.with(context)
                .asBitmap()
                .load(currentImageUrl)
                .into(WallpaperLoadTarget(context))
        }

    }
    /**
     * Delivered on the main thread because it opens dialogs and touches views; a null event or an
     * event without info is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IKunMessageEvent?) {
        val info = event?.info ?: return
        val currentImageUrl = info.picUrl
        currentPicUrl = currentImageUrl
        // Both read and write storage permissions must be granted before either download path
        // runs.
        if (hasPermissions(
                this,
                arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        ) {
            // Signed-in accounts (true) download straight away; otherwise the reward dialog gates
            // the download, which then uses currentPicUrl set just above.
            AccountLoader.loadAccount {
                if (it) {
                    downloadImage(this, currentImageUrl)
                } else {
                    rewardDialog.show()
                }

            }
        } else {
            // Without permission the user is asked to grant it; the positive button receives the
            // URL, with null mapped to an empty string because the listener takes a non-null
            // String.
            val builder = AlertDialog.Builder(this)
            builder.setMessage("授权存储权限,保存爱坤壁纸")
                .setNegativeButton("取消", HomeDialogClickDispatcher(5))
                .setPositiveButton(
                    "去授权",
                    DialogClickListener(
                        this,
                        currentImageUrl.orEmpty(),
                        1
                    )
                ).create()
            builder.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop's unregister, so events only arrive while the screen
        // is started, and registering twice without unregistering would make EventBus throw.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
