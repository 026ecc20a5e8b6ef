/*
 * Sets each list item's left inset to AppUtils.dpToPx(0f), with the first adapter position taking
 * its own branch that assigns the same value.
 */
package com.bribelia.module_business_base.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import deviceinfo.AppUtils

class LeftDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = AppUtils.dpToPx(0f)
        } else {
            outRect.left = AppUtils.dpToPx(0f)
        }
    }
}
