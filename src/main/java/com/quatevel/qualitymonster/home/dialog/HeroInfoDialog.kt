/*
 * Shows a hero summary dialog whose query button either opens a hero detail screen or works toward
 * showing an on-screen crosshair overlay through SightUtils. bindHero stores the hero and fills
 * the text and icon, and onCreate wires the buttons. onQueryClick first branches on whether a hero
 * was bound, then on whether AssistInstaller reports itself enabled. After that, channel and
 * config flags choose between a path through TtAdHelper and an account check through
 * AccountLoader. The dialog's own layout container hosts any view that the ad helper passes back.
 * The more-heroes button posts CloseDialogEvent on EventBus before closing.
 */
package com.quatevel.qualitymonster.home.dialog

import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import assist.AssistInstaller
import com.quatevel.qualitymonster.base.BaseDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatevel.module_base.util.RichText
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.toast.toast
import com.quatevel.qualitymonster.home.activity.HeroDetailActivity
import com.quatevel.qualitymonster.mvvm.AccountLoader
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import app.binding.HeroDialogBinding
import event.CloseDialogEvent
import event.CloseEvent
import sight.SightUtils
import deviceinfo.AppUtils
import util.asRichText

class HeroInfoDialog(context: Context, activity: AppCompatActivity) : BaseDialog(context) {

    var heroInfo: HeroInfo? = null

    companion object {
        const val ZERO = 0
    }

    /**
     * This is inflated lazily, so bindHero may run before onCreate and still fill the same views
     * that setContentView attaches later.
     */
    val binding by lazy {
        HeroDialogBinding.inflate(layoutInflater)
    }

    private val closeClickListener by lazy {
        View.OnClickListener {
            onCloseClick()
        }
    }
    /**
     * The activity constructor argument is captured here because it is not kept as a property, and
     * onQueryClick needs it.
     */
    private val queryClickListener by lazy {
        View.OnClickListener {
            onQueryClick(activity, context)
        }
    }

    /**
     * The stored hero decides which branch onQueryClick takes later. When the hero is null, string
     * interpolation writes the text "null" into the name segment.
     */
    @SuppressLint("SetTextI18n")
    fun bindHero(heroInfo: HeroInfo?) {
        this.heroInfo = heroInfo
        binding.queryButton.text = "快速查询"
        binding.moreHeroesButton.text = "更多英雄"
        binding.heroIcon.visibility = View.VISIBLE
        binding.hintImage.visibility = View.GONE
        // The three RichText segments are joined by asRichText into one styled text, and the
        // middle segment carries the hero's cname.
        binding.descText.text = listOf(
            RichText(12, "怪兽战力 - ", "#000000", true),
            RichText(14, "${heroInfo?.cname}", "#B22222", true),
            RichText(12, "\n专注提供快捷的信息查询", "#000000", true),
        ).asRichText()
        // DiskCacheStrategy.ALL keeps both the source image and the transformed image in Glide's
        // disk cache.
        Glide
            .with(binding.heroIcon)
            .load(heroInfo?.iconUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.heroIcon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A tap anywhere on the root closes the dialog, while the two buttons wired below handle
        // their own taps.
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.moreHeroesButton.setOnClickListener(closeClickListener)
        binding.queryButton.setOnClickListener(queryClickListener)
    }

    private fun onCloseClick() {
        EventBus.getDefault().post(CloseDialogEvent())
        dismiss()
    }

    /**
     * When a hero is bound, this only opens HeroDetailActivity with the hero under
     * "bundle_key_for_hero". The final dismiss runs on every path except the early return when no
     * network is available.
     */
    fun onQueryClick(activity: AppCompatActivity, context: Context) {
        if (heroInfo != null) {
            val intent = Intent(activity, HeroDetailActivity::class.java)
            // Because heroInfo is a mutable property, the earlier null check cannot smart-cast it,
            // so let reads it again.
            heroInfo?.let {
                intent.putExtra("bundle_key_for_hero", it)
            }
            activity.startActivity(intent)
        } else {
            // 单例的双重检查初始化
            if (AssistInstaller.instance == null) {
                synchronized(AssistInstaller::class.java) {
                    if (AssistInstaller.instance == null) {
                        AssistInstaller.instance = AssistInstaller()
                    }
                }
            }
            // Comparing with true means a null instance counts as not enabled and falls through to
            // the enable branch.
            if (AssistInstaller.instance?.isEnabled(context) == true) {
                // The ad path is taken for the special channel, or when
                // config.hasInStoreWithLocalOpen() returns false; otherwise the account check
                // decides.
                if (AppUtils.isSpecialChannel() || !AppGlobals.config.hasInStoreWithLocalOpen()) {
                    toast("准星已经生效，点击广告即可配置。")
                    // The arguments, in order, are: a callback that shows or refuses the overlay,
                    // the activity, a flag, a callback that hosts a received view in
                    // binding.layout or hides the layout on null, a callback that clears the
                    // layout and then runs the same overlay check, null, and a flag.
                    TtAdHelper.instance.loadFullScreenVideoAd(
                        {
                            // When the sight is already effective, this only dismisses; the
                            // overlay and the enabled toast are skipped.
                            if (SightUtils.isSightEffective()) {
                                toast("准星已经生效，请勿再次配置。")
                                dismiss()
                            } else {
                                SightUtils.showSightBeadFloat(activity, -1, 2131165871) {}
                                toast("辅助准星已启用，请退出后台，不要杀掉app！")
                            }
                        },
                        activity,
                        true,
                        { view: View? ->
                            if (view != null) {
                                binding.layout.visibility = View.VISIBLE
                                // The container becomes visible first, and 50 ms later its old
                                // children are removed before the new view is added, so it hosts
                                // one view at a time.
                                binding.layout.postDelayed({
                                    binding.layout.removeAllViews()
                                    binding.layout.addView(view)
                                }, 50)
                            } else {
                                binding.layout.removeAllViews()
                                binding.layout.visibility = View.GONE
                            }
                        },
                        {
                            binding.layout.removeAllViews()
                            binding.layout.visibility = View.GONE
                            if (SightUtils.isSightEffective()) {
                                toast("准星已经生效，请勿再次配置。")
                                dismiss()
                            } else {
                                SightUtils.showSightBeadFloat(activity, -1, 2131165871) {}
                                toast("辅助准星已启用，请退出后台，不要杀掉app！")
                            }
                        },
                        null,
                        true
                    )
                } else {
                    // Without a network connection the method returns before the final dismiss, so
                    // the dialog stays open.
                    if (!AppUtils.isNetworkAvailable()) {
                        toast("请检查你的网络哦~\uD83D\uDE2F")
                        return
                    }
                    // When the callback gets true, the usual overlay check runs. When it gets
                    // false, CloseEvent is posted and no overlay is shown.
                    AccountLoader.loadAccount { isFair ->
                        if (isFair) {
                            if (SightUtils.isSightEffective()) {
                                toast("准星已经生效，请勿再次配置。")
                                dismiss()
                            } else {
                                SightUtils.showSightBeadFloat(activity, -1, 2131165871) {}
                                toast("辅助准星已启用，请退出后台，不要杀掉app！")
                            }
                        } else {
                            toast("完成任务即可永久解锁全部功能哦")
                            EventBus.getDefault().post(CloseEvent())
                        }
                    }
                }
            } else {
                if (AssistInstaller.instance == null) {
                    synchronized(AssistInstaller::class.java) {
                        if (AssistInstaller.instance == null) {
                            AssistInstaller.instance = AssistInstaller()
                        }
                    }
                }
                // This runs only when the installer did not report itself enabled, and it shows no
                // overlay on this pass.
                AssistInstaller.instance?.enable(context)
            }
        }
        dismiss()
    }

}
