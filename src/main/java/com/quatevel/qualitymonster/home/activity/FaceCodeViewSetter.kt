package com.quatevel.qualitymonster.home.activity

import android.view.View
import androidx.core.view.isVisible

class FaceCodeViewSetter(private val activity: FaceCodeDetailActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view != null) {
            activity.viewBinding.container.isVisible = true
            // Visible at once; the ad view replaces any earlier one 200 ms later.
            activity.viewBinding.container.postDelayed(
                {
                    activity.viewBinding.container.removeAllViews()
                    activity.viewBinding.container.addView(view)
                },
                200
            )
        } else {
            // Null means no ad to show: empty and hide the container.
            activity.viewBinding.container.removeAllViews()
            activity.viewBinding.container.isVisible = false
        }
    }
}
