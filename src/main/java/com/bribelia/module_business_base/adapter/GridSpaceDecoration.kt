/*
 * Sets per-item offsets for a grid: each child's adapter position is split into a column and row
 * using the GridLayoutManager's span count, and the top, bottom, left and right insets are then
 * derived from SPACE.
 */
package com.bribelia.module_business_base.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpaceDecoration : RecyclerView.ItemDecoration() {
    // 间隔像素值
    private val SPACE = 0
    // 设置边缘是否需要间隔
    private val INCLUDE_EDGE: Boolean? = null
    // 列数
    private val SPAN_COUNT = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // RecyclerView.NO_POSITION (-1) for a view without an adapter position gives row 0.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Any other layout manager counts as one column; with spanCount 3, position 7 gives column
        // 1 and row 2.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // 列索引
        val column = childAdapterPosition % spanCount
        // 行索引
        val row = childAdapterPosition / spanCount
        // 边缘设置间隔
        if (INCLUDE_EDGE == true) {
            outRect.top = SPACE
        } else if (row != 0) {
            outRect.top = SPACE
        }
        // Integer division, so 7 items in 3 columns give rows = 2 and a trailing partial row is
        // not counted.
        val rows = (parent.adapter?.itemCount ?: 0) / spanCount
        if (row == rows - 1) {
            outRect.bottom = SPACE
        } else {
            outRect.bottom = SPACE
        }

        // 每个条目分到的水平间隔
        val eachWidth = 1.0f * SPACE / spanCount
        val left = (SPACE - eachWidth) * column + SPACE
        outRect.left = Math.round(left)
        outRect.right = Math.round(eachWidth - left)
    }
}
