package com.quatevel.qualitymonster.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.quatevel.qualitymonster.home.dialog.AccountRewardDialog
import com.quatevel.qualitymonster.home.dialog.AgreementClickListenerFactory
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.home.dialog.HomeActionDialog
import com.quatevel.qualitymonster.home.dialog.PagBoxDialog
import com.quatevel.qualitymonster.home.dialog.SequentialHintDialog
import com.quatevel.qualitymonster.task.activity.TaskDetailActivity
import com.quatevel.qualitymonster.v2_task.activity.FullImageVActivity
import com.quatevel.qualitymonster.widget.HomeSlideTabView

/**
 * One click listener for many screens: kind picks the action and the type target is cast to, so
 * a kind paired with the wrong target throws ClassCastException on the first click.
 */
class ActivityClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The VIP icon opens card-key activation.
            1 -> {
                val activity = target as HeroDetailActivity
                activity.startActivity(Intent(activity, CardNumPurchaseActivity::class.java))
            }
            4 -> (target as WebViewActivity).finish()
            5 -> (target as HomeActionDialog).dismiss()
            // "Join the QQ group": the account value is the group key; no QQ installed is ignored.
            6 -> {
                val dialog = target as AccountRewardDialog
                dialog.dismiss()
                val key = dialog.accountInfo?.accountValue
                try {
                    dialog.context.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"
                    )))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            10 -> AgreementClickListenerFactory.openAgreementPage(target as Context, v)
            // Claim: the box closes and the owner's reward flow runs.
            11 -> {
                val dialog = target as PagBoxDialog
                dialog.dismiss()
                dialog.callback.invoke()
            }
            // The question icon takes the dialog's second action, after closing it.
            12 -> {
                val dialog = target as AnimatedHintDialog
                dialog.dismiss()
                dialog.onSecondaryAction.invoke()
            }
            // "Use a card key" goes to card-key activation.
            13 -> {
                val dialog = target as SequentialHintDialog
                dialog.dismiss()
                dialog.context.startActivity(Intent(dialog.context, CardNumPurchaseActivity::class.java))
            }
            17 -> (target as TaskDetailActivity).finish()
            18 -> (target as FullImageVActivity).finish()
            // The slide tab's first tab.
            20 -> (target as HomeSlideTabView).tabSelectedListener?.onTabSelected(0)
            else -> {
                // Any other kind needs a () -> Unit target.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
        }
    }
}
