/*
 * Reacts to a dialog closing by kind. Kind 0 loads a full-screen video ad for HomeActivity, kind 1
 * forwards to CoolHomeFragment.onRedPackDismiss, and any other kind goes to the splash screen's
 * agreement-dialog listener.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.DialogInterface
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment
import com.quatevel.qualitymonster.splash.SplashActivity

class DialogDismissHandler(val target: Any, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val activity = target as HomeActivity
                // The ad is loaded only when the global config's hasRealInStore() is true;
                // otherwise dismissing does nothing more.
                if (AppGlobals.config.hasRealInStore()) {
                    // FullScreenVideoListener.INSTANCE is one listener shared by every
                    // HomeActivity dismissal.
                    TtAdHelper.instance.loadFullScreenVideoAd(
                        FullScreenVideoListener.INSTANCE,
                        activity,
                        false,
                        ShowViewInContainerAction(activity),
                        HideContainerAction(activity),
                        null,
                        true
                    )
                }
            }
            1 -> CoolHomeFragment.onRedPackDismiss(target as CoolHomeFragment, dialog)
            else -> SplashActivity.AgreementDialogCoroutine.DismissListener.onDismissed(
                target as SplashActivity,
                dialog
            )
        }
    }
}
