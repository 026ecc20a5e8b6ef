/*
 * Hosts a full-screen video ad. initView starts the load through TtAdHelper, and
 * HeroEntranceResultCallback either puts the returned view into the layout's container or hides
 * the container when no view comes back. Nothing is read from the intent.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View
import app.binding.HeroEntranceBinding
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity

class HeroEntranceActivity : BaseActivity() {

    object HeroEntranceNoopAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * With a view, the container turns visible at once and is filled after 200 ms, clearing first
     * so only one ad view remains. With null, it is emptied and hidden.
     */
    class HeroEntranceResultCallback(private val activity: HeroEntranceActivity) :
        (View?) -> Unit {
        override fun invoke(view: View?) {
            if (null != view) {
                activity.viewBinding.container.visibility = View.VISIBLE
                activity.viewBinding.container.postDelayed({
                    activity.viewBinding.container.removeAllViews()
                    activity.viewBinding.container.addView(view)
                }, 200)
            } else {
                activity.viewBinding.container.removeAllViews()
                activity.viewBinding.container.visibility = View.GONE
            }
        }

    }

    /**
     * Private, yet HeroEntranceResultCallback can read it because nested classes see their outer
     * class's private members.
     */
    private val viewBinding by lazy {
        HeroEntranceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 加载广告
        TtAdHelper.loadFullScreenVideoAd(
            HeroEntranceNoopAction,
            this,
            true,
            HeroEntranceResultCallback(this),
            {
                viewBinding.container.removeAllViews()
                viewBinding.container.visibility = View.GONE
            },
            null,
            true
        )
    }

    override fun createContentView(): View {
        return viewBinding.root
    }

    override fun initData() {

    }
}
