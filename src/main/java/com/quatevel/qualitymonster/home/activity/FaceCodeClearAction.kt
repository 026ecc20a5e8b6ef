package com.quatevel.qualitymonster.home.activity

import androidx.core.view.isVisible

/**
 * Same result as FaceCodeViewSetter receiving null: empty, hidden container.
 */
class FaceCodeClearAction(private val activity: FaceCodeDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.viewBinding.container.removeAllViews()
        activity.viewBinding.container.isVisible = false
    }
}
