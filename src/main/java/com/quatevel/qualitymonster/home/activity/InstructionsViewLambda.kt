/*
 * Puts a supplied view into the instructions container, or clears and hides the container when
 * given null.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View

class InstructionsViewLambda(private val activity: InstructionsActivity) :
    Function1<View?, Unit> {
    override fun invoke(mView: View?) {
        if (mView != null) {
            activity.binding.container.visibility = View.VISIBLE
            // The container turns visible at once, but the view is only attached 200 ms later.
            activity.binding.container.postDelayed({
                setInstructionsView(
                    activity,
                    mView
                )
            }, 200)
        } else {
            activity.binding.container.removeAllViews()
            activity.binding.container.visibility = View.GONE
        }
    }

    companion object {
        private fun setInstructionsView(activity: InstructionsActivity, mView: View?) {
            // Clearing first keeps a single child in the container. addView still throws
            // IllegalStateException if mView already has a parent elsewhere.
            activity.binding.container.removeAllViews()
            activity.binding.container.addView(mView)
        }
    }
}
