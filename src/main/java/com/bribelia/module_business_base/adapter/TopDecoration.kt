/*
 * Sets each list item's top inset to AppUtils.dpToPx(0f), with position 0 in its own branch that
 * assigns the same value.
 */
package com.bribelia.module_business_base.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import deviceinfo.AppUtils

class TopDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // A position of -1 (no adapter position) falls into the else branch.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition == 0) {
            outRect.top = AppUtils.dpToPx(0f)
        } else {
            outRect.top = AppUtils.dpToPx(0f)
        }
    }
}
