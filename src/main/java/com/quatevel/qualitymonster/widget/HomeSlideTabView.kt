/*
 * Builds a fixed 86 by 24 dp strip of three text tabs from an inflated layout, and moves a tab
 * sideways with a short translation animation. Every constructor ends in the three-argument one,
 * which inflates, finds the tabs and wires click handlers. slideTo keeps at most one animator in
 * slideAnimator, and tears the old one down before starting a new one; TabAnimatorListener and
 * onDetachedFromWindow tear it down the same way.
 */
package com.quatevel.qualitymonster.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.home.activity.ActivityClickListener
import deviceinfo.AppUtils

class HomeSlideTabView : ConstraintLayout {

    var tabOne: TextView? = null

    var tabTwo: TextView? = null

    var tabThree: TextView? = null

    var slideAnimator: ObjectAnimator? = null

    var tabSelectedListener: TabSelectedListener? = null

    constructor(context: Context) : this(context, null)

    /**
     * A defStyle of 0 means no default style attribute is looked up.
     */
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, DEFAULT_STATE)
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_STATE
    ) : super(context, attrs, defStyle)
    {
        // Inflation or lookup failures are only printed, so any tab that was not found stays null
        // and the safe calls below skip it.
        try {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_home_slide_tab, null, false)
            val layoutParams = FrameLayout.LayoutParams(AppUtils.dpToPx(86f), AppUtils.dpToPx(24f))
            view?.layoutParams = layoutParams
            addView(view)

            findViewById<View>(R.id.view_slide_tab_mask)

            tabOne = findViewById(R.id.tv_tab_routine_guide)
            tabTwo = findViewById(R.id.tv_tab_video_guide)
            tabThree = findViewById(R.id.tv_tab_polyhedron)


        } catch (e: Exception){
            e.printStackTrace()
        }

        // Each listener receives this view and a fixed integer code.
        tabOne?.setOnClickListener(ActivityClickListener(this, 20))
        tabTwo?.setOnClickListener(OnClickDispatcher(this, 23))
    }

    fun slideTo(target: TextView?, fromX: Float, toX: Float) {
        if(target == null) return
        // Pausing, cancelling and clearing the previous animator stops it before a new one takes
        // the field, so only one slide runs at a time. For example, slideTo(tab, 0f, 60f) moves
        // translationX from 0 to 60 over 200 ms.
        slideAnimator?.pause()
        slideAnimator?.cancel()
        slideAnimator?.removeAllListeners()
        slideAnimator = ObjectAnimator.ofFloat(target, "translationX", fromX, toX)
        slideAnimator?.apply {
            duration = 200L
            start()
        }
        // The end listener is attached after start and clears this same animator once it finishes.
        slideAnimator?.addListener(TabAnimatorListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideAnimator?.pause()
        slideAnimator?.cancel()
        slideAnimator?.removeAllListeners()
    }

    interface TabSelectedListener{
        fun onTabSelected(position: Int)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
