/*
 * Routes clicks from many activities, adapters, dialogs and fragments through one
 * View.OnClickListener. The routeId picks a branch in onClick, and that branch casts receiver to
 * the type it expects, so each listener must be built with a matching pair. Most branches finish
 * an activity, dismiss a dialog or hand off to a handler on the receiver. A few run longer flows:
 * ad-gated activation on the card screen, account loading or reward ads for hero items, delivering
 * a QR reward, and a one-time box-opening animation. Shared state sits in AppGlobals and on the
 * receivers, such as remainingAdCount, isOpened and flag.
 */
package com.quatevel.qualitymonster.home.activity

import config.AdConfigProvider
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.adapter.DiscardRewardConfirm
import com.quatevel.qualitymonster.home.adapter.HeroAdapter
import com.quatevel.qualitymonster.home.adapter.ShowRewardAdAction
import com.quatevel.qualitymonster.home.adapter.SightBeadAdapter
import com.quatevel.qualitymonster.home.adapter.SightBeadClickHandler
import com.quatevel.qualitymonster.home.adapter.TaskCompleteAction
import com.quatevel.qualitymonster.home.adapter.TaskUnlockHandler
import com.quatevel.qualitymonster.home.dialog.AccountRewardDialog
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.home.dialog.BoxDialog
import com.quatevel.qualitymonster.home.dialog.CheckboxDialog
import com.quatevel.qualitymonster.home.dialog.PagBoxDialog
import com.quatevel.qualitymonster.home.dialog.PagCloseEndListener
import com.quatevel.qualitymonster.home.dialog.PagLoadingEndListener
import com.quatevel.qualitymonster.home.dialog.PrivacyDialog
import com.quatevel.qualitymonster.home.dialog.QrCodeFallbackTarget
import com.quatevel.qualitymonster.home.dialog.RedPacketQrDialog
import com.quatevel.qualitymonster.home.dialog.SequentialHintDialog
import com.quatevel.qualitymonster.home.fragment.DiscoverFragment
import com.quatevel.qualitymonster.home.fragment.FunctionEntranceFragment
import com.quatevel.qualitymonster.home.fragment.TaskFragment
import com.quatevel.qualitymonster.home.fragment.fake.FakeBoxCustomFragment
import com.quatevel.qualitymonster.ikun.activity.IKunClubActivity
import com.quatevel.qualitymonster.mvvm.AccountLoader
import com.quatevel.qualitymonster.v2_task.V2PicUploadData
import com.quatevel.qualitymonster.v2_task.activity.FullImageVActivity
import com.quatevel.qualitymonster.v2_task.fragment.V2TaskFragment
import util.ViewUtils
import deviceinfo.AppUtils
import task.picupload.TaskPicAdapter

/** Shared click listener; [routeId] selects which handler runs on [receiver]. */
class ClickRouterListener(
    val receiver: Any,
    val routeId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each cast uses `as`, so a receiver that does not match its routeId throws
        // ClassCastException when clicked, not when the listener is built.
        when (routeId) {
            0 -> (receiver as AboutActivity).finish()
            1 -> (receiver as AgreementActivity).finish()
            2 -> {
                val activity = receiver as CardNumAdActivity
                BaseActivity.performClickFeedback(activity, v)
                // Once the count is zero or below, the click stops offering ads: it changes the
                // label and opens the purchase link instead.
                if (activity.remainingAdCount <= 0) {
                    activity.requireBinding().tvActivate.text = "\u606d\u559c\u4e94\u6298\u8d2d\u4e70"
                    // Uses the fixed link when there is no red-package info or its link is null.
                    val halfCardPurchaseLink = AppGlobals.appRedPackageInfo?.halfCardPurchaseLink
                        ?: "http://shop.example/?classify_id=800&goods_id=1210"
                    // A bad URI or a missing handler for the VIEW intent is caught and printed, so
                    // only the label change is visible.
                    try {
                        val uri = Uri.parse(halfCardPurchaseLink)
                        activity.startActivity(Intent("android.intent.action.VIEW", uri))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // The post-decrement puts the current count in the label and then lowers the
                    // field. Starting at 3, clicks show 3, 2 and 1, and the fourth click sees 0
                    // and takes the purchase branch.
                    activity.requireBinding().tvActivate.text =
                        "\u518d\u770b" + activity.remainingAdCount-- + "\u6b21\uff0c\u53ef5\u6298\u6fc0\u6d3b"
                    // The `== true` check treats missing red-package info as false, so the
                    // reward-ad path runs.
                    if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                        ViewUtils.showVoiceAd(
                            activity, AdConfigProvider.getAdAppKey(), AdConfigProvider.getAdSlotId(),
                            NoOpAction, IntNoOpAction,
                            LoginToastAction, ShowUserValueRewardDialog
                        )
                    } else {
                        TtAdHelper.showRewardAd(
                            SignInToastAction, CardNumAdLoadAction(activity), activity,
                            BooleanRewardAction
                        )
                    }
                }
            }
            3 -> (receiver as FullImageActivity).finish()
            4 -> {
                val context = receiver as InstructionsActivity
                context.startActivity(Intent(context, AboutActivity::class.java))
            }
            5 -> (receiver as PrivacyActivity).finish()
            6 -> {
                val adapter = receiver as HeroAdapter
                // An unactivated device with local-open config must load the account before the
                // item unlocks, and this needs the network.
                if (!AppUtils.isActivated() && AppGlobals.config.hasInStoreWithLocalOpen()) {
                    if (!AppUtils.isNetworkAvailable()) {
                        showCenterToast("\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u54e6~\ud83d\ude2f")
                    } else {
                        AccountLoader.loadAccount(TaskUnlockHandler(adapter, v))
                    }
                } else {
                    // An adapter without an activity ignores the click, because the reward ad
                    // needs one.
                    val activity = adapter.activity
                    if (activity != null) {
                        // Without real in-store config the item click is handled directly.
                        // Otherwise a reward ad runs first, and separate actions handle
                        // completion, showing and a discarded reward.
                        if (!AppGlobals.config.hasRealInStore()) {
                            adapter.handleItemClick(v)
                        } else {
                            TtAdHelper.showRewardAd(
                                TaskCompleteAction(adapter), ShowRewardAdAction(adapter, v), activity,
                                DiscardRewardConfirm(adapter, v)
                            )
                        }
                    }
                }
            }
            7 -> {
                val adapter = receiver as SightBeadAdapter
                // Same network guard as route 6, but here the account is always loaded before the
                // sight-bead handler runs.
                if (!AppUtils.isNetworkAvailable()) {
                    showCenterToast("\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u54e6~\ud83d\ude2f")
                } else {
                    AccountLoader.loadAccount(SightBeadClickHandler(v, adapter))
                }
            }
            8 -> {
                val dialog = receiver as RedPacketQrDialog
                try {
                    // When the configured goto-name equals this fixed package string, the QR image
                    // is loaded as a bitmap into the fallback target, and no other branch runs.
                    if ("com.tencent.mm" == AppGlobals.appRedPackageInfo?.redPackageGotoName) {
                        Glide.with(dialog.context).asBitmap()
                            .load(AppGlobals.appRedPackageInfo?.redPackageQrCodePicUrl)
                            .into(QrCodeFallbackTarget(dialog))
                    } else if (AppGlobals.flag == true) {
                        showCenterToast("\u8d22\u5bcc\u7801\u5df2\u4fdd\u5b58,\u5feb\u53bb\u626b\u7801\u9886\u53d6\u5427.")
                        ViewUtils.openApp(dialog.context, AppGlobals.appRedPackageInfo?.redPackageGotoName)
                        val context = dialog.context
                        val code = AppGlobals.appRedPackageInfo?.redPackageCode
                        if (context != null) {
                            try {
                                // This inner try only prints clipboard failures. The toast and the
                                // app launch have already happened, and the dialog stays open.
                                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText(null, code))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        dialog.saveQrCodeImage(AppGlobals.appRedPackageInfo?.redPackageQrCodePicUrl)
                    }
                } catch (e: Exception) {
                    showCenterToast("\u7531\u4e8e\u4f60\u7684\u8bbe\u7f6e\u4fdd\u5b58\u5931\u8d25,\u8bf7\u81ea\u884c\u622a\u5c4f\u9886\u53d6\u73b0\u91d1\u5956\u52b1!")
                    AppGlobals.flag = false
                    e.printStackTrace()
                    dialog.dismiss()
                }
            }
            9 -> (receiver as CheckboxDialog).dismiss()
            10 -> {
                val dialog = receiver as AccountRewardDialog
                // Plays the box opening animation only once
                if (!dialog.isOpened) {
                    // The hint is hidden before the opening animation replaces the current PAG
                    // file, which plays once.
                    dialog.requireBinding().tvOpenHint.visibility = View.GONE
                    dialog.requireBinding().pagView.setPath("assets://pag_box_open.pag")
                    dialog.requireBinding().pagView.setRepeatCount(1)
                    dialog.requireBinding().pagView.play()
                    // The end listener is attached after play starts. Because of the isOpened
                    // guard, each dialog gets it only once.
                    dialog.requireBinding().pagView.addListener(PagCloseEndListener(dialog))
                    dialog.isOpened = true
                }
            }
            11 -> {
                val dialog = receiver as BoxDialog
                showCenterToast("\u4e0b\u8f7d\u753b\u8d28\u5927\u5e08\u6709\u673a\u4f1a\u9886\u53d6\u5b9d\u7bb1\u5956\u52b1(*\uffe3\ufe36\uffe3)")
                // The dialog is dismissed before the download intent fires; its context is still
                // read afterwards to start the activity.
                dialog.dismiss()
                val context = dialog.context
                val accountValue = dialog.accountInfo?.accountValue
                    ?: "http://download.example/app/master_official.apk"
                if (context != null) {
                    try {
                        val uri = Uri.parse(accountValue)
                        context.startActivity(Intent("android.intent.action.VIEW", uri))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            12 -> {
                val dialog = receiver as AnimatedHintDialog
                // Dismissing first means the onGot callback runs with the dialog already closed.
                dialog.dismiss()
                dialog.onGot.invoke()
            }
            13 -> {
                val dialog = receiver as SequentialHintDialog
                dialog.dismiss()
                dialog.onGot.invoke()
            }
            14 -> (receiver as PrivacyDialog).dismiss()
            15 -> {
                val dialog = receiver as PagBoxDialog
                // Plays the box opening animation only once
                if (!dialog.isOpened) {
                    dialog.requireBinding().tvOpenHint.visibility = View.GONE
                    // Unlike route 10, this stops whatever animation is playing before it swaps in
                    // the opening file.
                    dialog.requireBinding().pagView.stop()
                    dialog.requireBinding().pagView.setPath("assets://pag_box_open.pag")
                    dialog.requireBinding().pagView.setRepeatCount(1)
                    dialog.requireBinding().pagView.play()
                    dialog.requireBinding().pagView.addListener(PagLoadingEndListener(dialog))
                    dialog.isOpened = true
                }
            }
            // Routes 16 to 19 call static handlers on the fragment classes and pass the fragment
            // and the clicked view.
            16 -> DiscoverFragment.onPlayCircleOfFriendsClick(receiver as DiscoverFragment, v)
            17 -> FunctionEntranceFragment.onPlayMomentsClick(receiver as FunctionEntranceFragment, v)
            18 -> TaskFragment.onForwardChannelClick(receiver as TaskFragment, v)
            19 -> FakeBoxCustomFragment.onGameClicked(receiver as FakeBoxCustomFragment, v)
            20 -> (receiver as IKunClubActivity).finish()
            // The true argument is passed through to copySecretKey on the view holder.
            21 -> (receiver as TaskPicAdapter.PicViewHolder).copySecretKey(true)
            22 -> {
                val data = receiver as V2PicUploadData
                val context = v.context
                // The picture URL goes under this extra key, and the context comes from the
                // clicked view, not from the receiver.
                val intent = Intent(v.context, FullImageVActivity::class.java)
                intent.putExtra("bundle_key_for_pic_url", data.picUrl)
                context.startActivity(intent)
            }
            // A fragment with no activity makes the click do nothing.
            23 -> (receiver as V2TaskFragment).activity?.finish()
            else -> {
                // Any routeId outside 0 to 23 treats receiver as a no-argument function and calls
                // it. A receiver of any other type throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (receiver as () -> Unit).invoke()
            }
        }
    }
}
