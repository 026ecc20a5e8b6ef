/*
 * Shows a given view in the fragment's container after a 50 ms delay, or clears and hides the
 * container when given null.
 */
package com.quatevel.qualitymonster.home.fragment

import android.view.View

class ShowViewDelayedLambda(private val fragment: CoolHomeFragment): (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view != null) {
            fragment.viewBinding.container.setVisibility(View.VISIBLE)
            // The container becomes visible at once, but the view is added only when the posted
            // runnable runs 50 ms later.
            fragment.viewBinding.container.postDelayed({ attachView(fragment, view) }, 50L)
        } else {
            fragment.viewBinding.container.removeAllViews()
            fragment.viewBinding.container.visibility = View.GONE
        }
    }
    companion object {
        /**
         * Clearing first leaves the container holding exactly one child, the view passed in.
         */
        fun attachView(fragment: CoolHomeFragment, view: View) {
            fragment.viewBinding.container.removeAllViews()
            fragment.viewBinding.container.addView(view)
        }
    }

}
