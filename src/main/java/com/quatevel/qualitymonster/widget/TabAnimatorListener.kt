/*
 * Tears down HomeSlideTabView's current slide animator when an animation ends, so the view keeps
 * no finished animator with listeners still attached.
 */
package com.quatevel.qualitymonster.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TabAnimatorListener(private val slideTabView: HomeSlideTabView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        slideTabView.slideAnimator?.pause()
        slideTabView.slideAnimator?.cancel()
        slideTabView.slideAnimator?.removeAllListeners()
    }
}
