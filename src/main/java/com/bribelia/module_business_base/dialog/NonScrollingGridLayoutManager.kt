package com.bribelia.module_business_base.dialog

import androidx.recyclerview.widget.GridLayoutManager

// Grid layout manager with scrolling disabled in both directions.
class NonScrollingGridLayoutManager protected constructor() : GridLayoutManager(null, 0) {

    /**
     * Both overrides return false, so RecyclerView never scrolls this grid on drag or fling.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

}
