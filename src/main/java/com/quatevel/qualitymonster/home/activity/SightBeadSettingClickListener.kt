package com.quatevel.qualitymonster.home.activity

import android.view.View

/**
 * kind 0 closes the screen, 1 hands the click to PersonalSightClickProvider, and any other value
 * goes to SightConfigStartProvider.
 */
class SightBeadSettingClickListener(
    val activity: SightBeadSettingActivity, val kind:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                activity.finish()
            }

            1 -> {
                PersonalSightClickProvider.handleClick(activity,v)
            }

            else -> {
                SightConfigStartProvider.handleClick(activity,v)
            }
        }
    }
}
