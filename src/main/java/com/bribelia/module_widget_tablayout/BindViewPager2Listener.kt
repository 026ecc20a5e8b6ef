/*
 * Forwards ViewPager2 page callbacks to a KDViewPagerHelper: scroll state, selected position, and
 * position with fractional offset. The pixel offset is dropped.
 */
package com.bribelia.module_widget_tablayout

import androidx.viewpager2.widget.ViewPager2

import tabsupport.KDViewPagerHelper

class BindViewPager2Listener(val helper: KDViewPagerHelper) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        helper.onScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // positionOffset runs from 0 toward 1 as the pager moves from position toward position +
        // 1.
        helper.onScrolled(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        helper.onSelected(position)
    }
}
