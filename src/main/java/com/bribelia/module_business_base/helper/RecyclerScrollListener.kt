/*
 * Scroll listener that acts only on RecyclerViews with a LinearLayoutManager and branches on the
 * vertical delta: dy > 0 and dy < 0 take separate branches, while dy == 0, as in a purely
 * horizontal scroll, does nothing.
 */
package com.bribelia.module_business_base.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 处理 RecyclerView 滚动事件监听
 *
 **/
class RecyclerScrollListener: RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if(recyclerView.layoutManager is LinearLayoutManager) {
            if(dy>0) {
                throw NullPointerException()
            } else if (dy<0) {
                throw NullPointerException()
            }
        }
    }
}
