/*
 * A RecyclerView that never intercepts touch events from its children, so a gesture starting on a
 * child stays with that child.
 */
package com.quatevel.qualitymonster.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        //不调用super中的拦截事件方法，事件不会被拦截
        return false
    }
}
