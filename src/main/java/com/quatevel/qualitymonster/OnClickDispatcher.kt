package com.quatevel.qualitymonster

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bribelia.module_base.datastore.DataStoreUtils
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.coin_center.dialog.WithdrawCoinDialog
import com.quatevel.qualitymonster.home.activity.CardNumAdActivity
import com.quatevel.qualitymonster.home.activity.DeviceRatioChangeActivity
import com.quatevel.qualitymonster.home.activity.HeroDetailActivity
import com.quatevel.qualitymonster.home.activity.WebViewActivity
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.home.dialog.CheckboxDialog
import com.quatevel.qualitymonster.home.dialog.HomeActionDialog
import com.quatevel.qualitymonster.home.dialog.PrivacyClickListenerProvider
import com.quatevel.qualitymonster.home.dialog.PrivacyDialog
import com.quatevel.qualitymonster.home.dialog.SequentialHintDialog
import com.quatevel.qualitymonster.mvvm.response.FriendWebInfo
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity
import com.quatevel.qualitymonster.widget.HomeSlideTabView

/**
 * One click listener for many screens: kind picks the action and the type target is cast to, so
 * a kind paired with the wrong target throws ClassCastException on the first click.
 */
class OnClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Full-price card purchase: the configured link, else the fixed shop page.
            4 -> {
                val activity = target as CardNumAdActivity
                BaseActivity.pulseView(activity, v)
                val link = AppGlobals.appRedPackageInfo?.cardPurchaseLink ?: "http://shop.example/?classify_id=799"
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The withdraw-coin dialog's button: close it, then run its callback (the reward flow).
            2 -> {
                val dialog = target as WithdrawCoinDialog
                dialog.dismiss()
                dialog.callback.invoke()
            }
            // Activation through the task quiz.
            5 -> {
                val activity = target as DeviceRatioChangeActivity
                activity.startActivity(Intent(activity, V2TaskActivity::class.java))
            }
            7 -> (target as HeroDetailActivity).finish()
            // A friend site row opens its link in the in-app browser.
            9 -> {
                val info = target as FriendWebInfo
                val intent = Intent(v.context, WebViewActivity::class.java)
                intent.putExtra("page_title", info.name)
                intent.putExtra("page_url", info.link)
                v.context.startActivity(intent)
            }
            // "Open now": the link the article row stored in the dialog.
            10 -> {
                val dialog = target as CheckboxDialog
                dialog.dismiss()
                val intent = Intent(dialog.context, WebViewActivity::class.java)
                intent.putExtra("page_url", dialog.inputText)
                dialog.context.startActivity(intent)
            }
            11 -> {
                val dialog = target as HomeActionDialog
                dialog.dismiss()
                dialog.callback.invoke()
            }
            14 -> (target as AnimatedHintDialog).dismiss()
            15 -> (target as SequentialHintDialog).dismiss()
            // Agree: the one consent flag every reader checks is stored before the dialog closes,
            // so the splash screen's dismiss listener sees it.
            16 -> {
                val dialog = target as PrivacyDialog
                DataStoreUtils.putData("agreement_dialog_show", true)
                dialog.dismiss()
            }
            17 -> PrivacyClickListenerProvider.openPrivacyPage(target as Context, v)
            // The slide tab's second tab.
            23 -> (target as HomeSlideTabView).tabSelectedListener?.onTabSelected(1)
            else -> {
                // Any other kind needs a () -> Unit target.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
        }
    }
}
