/*
 * Puts a view into the home container, or clears and hides the container when given null.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View

class ShowViewInContainerAction(private val activity: HomeActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view != null) {
            activity.getBinding().container.visibility = View.VISIBLE
            // The swap runs 200 ms after the container becomes visible. Because removeAllViews
            // runs first, only the newest view remains if calls overlap.
            activity.getBinding().container.postDelayed({
                activity.getBinding().container.removeAllViews()
                activity.getBinding().container.addView(view)
            }, 200)
        } else {
            activity.getBinding().container.removeAllViews()
            activity.getBinding().container.visibility = View.GONE
        }
    }
}
