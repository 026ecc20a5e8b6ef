/*
 * Insets animation callback for watching the soft keyboard. DISPATCH_MODE_STOP keeps the animation
 * from being passed on to the view's children. onStart returns the bounds unchanged, onProgress is
 * called for each animation frame, and onEnd is called once at the finish.
 */
package com.bribelia.module_business_base.helper

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 监听软件盘弹出情况
 */
class WindowSoftInputCallback protected constructor() :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        return bounds
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        throw NullPointerException()
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)
        throw NullPointerException()
    }
}
