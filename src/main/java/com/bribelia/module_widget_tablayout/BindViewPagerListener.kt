/*
 * Forwards ViewPager page-change callbacks to a KDViewPagerHelper: scroll state, selected
 * position, and position with fractional offset. The pixel offset is dropped.
 */
package com.bribelia.module_widget_tablayout

import androidx.viewpager.widget.ViewPager

import tabsupport.KDViewPagerHelper

class BindViewPagerListener(val helper: KDViewPagerHelper) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        helper.onScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only position and the 0-to-1 offset reach the helper.
        helper.onScrolled(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        helper.onSelected(position)
    }
}
