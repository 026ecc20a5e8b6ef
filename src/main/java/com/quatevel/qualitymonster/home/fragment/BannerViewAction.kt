/*
 * Shows or hides the home banner in the fragment's bannerContainer from a nullable View: a view is
 * swapped in after a short delay, while null empties and hides the container at once.
 */
package com.quatevel.qualitymonster.home.fragment

import android.view.View

class BannerViewAction(
    private val fragment: HomeFragment
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        if (view != null) {
            fragment.viewBinding.bannerContainer.visibility = View.VISIBLE
            // The container becomes visible now, but the swap runs 200 ms later from its message
            // queue.
            fragment.viewBinding.bannerContainer.postDelayed(
                { replaceChildView(fragment, view) }, 200L
            )
        } else {
            fragment.viewBinding.bannerContainer.removeAllViews()
            fragment.viewBinding.bannerContainer.visibility = View.GONE
        }
    }

    companion object {
        fun replaceChildView(fragment: HomeFragment, view: View) {
            // Clearing first leaves the new view as the only child; addView throws if the view
            // still has another parent.
            fragment.viewBinding.bannerContainer.removeAllViews()
            fragment.viewBinding.bannerContainer.addView(view)
        }
    }
}
