/*
 * Routes a dialog's click by kind, casting target to the type that kind expects. Kind 0 starts a
 * reward or voice ad for the device-ratio screen. Kind 1 forwards to
 * CoolHomeFragment.onPermissionConfirm. Every other kind shows a reward ad for
 * FakeCoolHomeFragment. A target of the wrong type for its kind fails with ClassCastException.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.DialogInterface
import config.AdConfigProvider
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment
import com.quatevel.qualitymonster.home.fragment.fake.EmptyAction
import com.quatevel.qualitymonster.home.fragment.fake.FakeCoolHomeFragment
import com.quatevel.qualitymonster.home.fragment.fake.FileReplaceAction
import com.quatevel.qualitymonster.home.fragment.fake.FileReplaceOnToggle
import util.ViewUtils

class DialogClickHandler(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as DeviceRatioChangeActivity
                // The flag is set before either ad is requested, whichever branch follows.
                activity.videoReady = true
                if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                    ViewUtils.showVoiceAd(
                        activity,
                        AdConfigProvider.getVoiceAdMediaId(),
                        AdConfigProvider.getVoiceAdUserId(),
                        {},
                        {},
                        DeviceRatioVoiceAdAction(activity),
                        {}
                    )
                } else {
                    TtAdHelper.showRewardAd(
                        DeviceRatioRewardAction(activity),
                        DeviceRatioDialogLambda(activity),
                        activity,
                        RatioResultLambda(activity)
                    )
                }
            }
            1 -> CoolHomeFragment.onPermissionConfirm(target as CoolHomeFragment, dialog, which)
            else -> {
                val fragment = target as FakeCoolHomeFragment
                val activity = fragment.activity
                // fragment.activity is null once the fragment is detached. In that case no ad is
                // shown, yet commonFlag is still set below.
                if (activity != null) {
                    TtAdHelper.showRewardAd(
                        FileReplaceAction(fragment),
                        EmptyAction,
                        activity,
                        FileReplaceOnToggle(fragment)
                    )
                }
                fragment.commonFlag = true
            }
        }
    }
}
