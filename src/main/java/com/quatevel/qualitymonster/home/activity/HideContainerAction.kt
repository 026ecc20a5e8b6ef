/*
 * Empties the home activity's container and sets it to GONE, so it takes no layout space.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View

class HideContainerAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.getBinding().container.removeAllViews()
        activity.getBinding().container.visibility = View.GONE
    }
}
