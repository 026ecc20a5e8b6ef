/*
 * Horizontal tab strip that lays KDTab children out in one row, lets the user drag and fling them
 * when they overflow, and follows a bound ViewPager or ViewPager2. onMeasure sums child widths and
 * weights and, depending on tabMode, may stretch the tabs to fill the width. onLayout places the
 * tabs left to right, decides whether the strip can scroll, and applies any restored state. Touch
 * handling and scrollClamped keep scrollX between 0 and contentWidth - width. Pager listeners feed
 * a helper that drives onPageScrolled, which moves the strip and blends tab selection between two
 * positions.
 */
package com.bribelia.module_widget_tablayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.bribelia.module_widget_tablayout.widget.KDTab

import indicator.TabIndicator

import kotlin.math.abs

import tabsupport.KDViewPagerHelper
import tabsupport.TabContentAdapter

import util.DensityUtil

class KDTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Half the platform slop; for example, a 16px system slop gives 8px.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2

    private var velocityTracker: VelocityTracker? = null

    /**
     * 16dp in pixels, passed to OverScroller.fling as the horizontal overscroll at both ends.
     */
    private val edgePadding: Int = DensityUtil.dp2px(context, 16f)

    private val scroller: OverScroller = OverScroller(context)

    private val minFlingVelocity: Int = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    val indicator: TabIndicator?
        get() = null

    var contentAdapter: TabContentAdapter?
        get() = null
        set(value) {
            removeAllViews()
        }

    /**
     * tab mode支持：  0. 使用tab自身大小[DEFAULT_TAB_MODE]
     * 1. 使用tab自身大小并居中
     * 2. 按权重等分
     * 3. 内容不足一屏时按权重等分
     */
    var tabMode = 3


    /**
     * Stored in pixels, because the setter converts the dp value. getTabOffset subtracts it, so a
     * positive bias places a centred tab further right.
     */
    var scrollBiasX: Float = 0f
        set(value) {
            field = DensityUtil.dp2px(context, value).toFloat()
        }

    /**
     * 默认平滑滚动时间
     */
    var smoothScrollDuration = 250L

    /**
     * Given this layout in setViewPager and setViewPager2, and shared by the listener registered
     * there.
     */
    private val vpHelper: KDViewPagerHelper by lazy { KDViewPagerHelper() }

    /**
     * 无ViewPager模式
     */
    private var noViewPager = true

    private var scrollAnimator: ValueAnimator? = null

    var needCompleteScroll = false

    /**
     * Shared by interception and onTouchEvent. The first move handled after intercepting therefore
     * scrolls by the whole distance since this was last recorded.
     */
    private var lastTouchX: Float = 0f

    /**
     * 是否可以滚动
     */
    private var scrollable = false

    /**
     * 内容宽度
     */
    private var contentWidth: Int = 0

    /**
     * 当前item
     */
    var currentItem: Int = 0
        /**
         * Also changed by updateTabStates when a page scroll reaches offset 1.
         */
        private set

    private var pendingItem: Int = 0

    /**
     * 保存的状态
     */
    private var savedState: Bundle? = null

    /**
     * Takes the gesture from the children on a down that interrupts a running fling, or once a
     * move exceeds touchSlop.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.rawX
                parent?.requestDisallowInterceptTouchEvent(true)
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                    // The fling stops where it is, and this touch goes to onTouchEvent instead of
                    // the tab below.
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val curX = ev.rawX
                if (abs(curX - lastTouchX) > touchSlop) {
                    return true
                }
                // Updated on every move below the slop, so the slop is compared between
                // consecutive moves, not against the down point.
                lastTouchX = curX
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun computeScroll() {
        val scroller = scroller
        // True while a fling runs. Each frame moves the strip to the scroller's X and asks for
        // another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A strip that fits on screen still consumes every event.
        if (!scrollable) {
            return true
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val newX = event.rawX
                // A finger moving left gives a positive delta and raises scrollX. Example:
                // contentWidth 1000, width 400, scrollX 580, delta 50 gives a target of 630, which
                // is past 600, so scrollX becomes 600.
                val deltaX = (lastTouchX - newX).toInt()
                val targetX = scrollX + deltaX
                if (targetX < 0) {
                    scrollTo(0, 0)
                } else if (targetX > contentWidth - width) {
                    scrollTo(contentWidth - width, 0)
                } else {
                    scrollBy(deltaX, 0)
                }
                lastTouchX = newX
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Flings only from strictly between the edges; a release at either end leaves the
                // strip still.
                val canFling = scrollX > 0 && scrollX < contentWidth - width

                if (canFling) {
                    velocityTracker?.apply {
                        computeCurrentVelocity(1000)

                        if (abs(xVelocity) > minFlingVelocity) {
                            // Velocity is in px/s and negated because scrollX moves opposite to
                            // the finger. It is bounded to 0..contentWidth - width with
                            // edgePadding of overscroll, and computeScroll plays the fling out.
                            scroller.fling(scrollX, 0, (-xVelocity).toInt(), 0, 0, contentWidth - width, 0, 0, edgePadding, 0)
                            postInvalidateOnAnimation()
                        }
                    }
                }

                // Recycled after each gesture; the next event obtains a new tracker.
                velocityTracker?.clear()
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val isTabAlign = tabMode == 1
        // Mode 1 centres a row narrower than the view: width 1080 with contentWidth 600 starts at
        // 240. Wider content starts at 0.
        var childLeft = if (isTabAlign) ((right - left - contentWidth) / 2).coerceAtLeast(0) else 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            child.layout(childLeft, 0, childLeft + childWidth, childHeight)
            childLeft += childWidth
        }
        // childLeft now ends past the last tab, so only a row wider than the view is scrollable;
        // centred content never is.
        scrollable = right - left < childLeft

        // Restored state waits for the first layout after restore so the children exist, and it is
        // applied only once.
        savedState?.let { state ->
            selectTab(state.getInt("currentItem"))

            // 下一帧恢复滚动位置
            post {
                // Clamped against the current contentWidth, so an offset beyond the present end
                // lands on the end.
                scrollClamped(state.getInt("scrollX"))
            }
        }

        savedState = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets measuredWidth and measuredHeight from the specs; the weight modes below use that
        // width as the space to fill.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var totalWeight = 0
        var totalWidth = 0
        var maxHeight = 0
        if (childCount == 0) {
            contentWidth = 0
            maxHeight = 0
        } else {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                totalWidth += child.measuredWidth
                contentWidth = totalWidth
                maxHeight = Math.max(maxHeight, child.measuredHeight)
                // Every child must be a KDTab; any other view throws ClassCastException here.
                totalWeight += (child as KDTab).weight
            }
            when (tabMode) {
                DEFAULT_TAB_MODE, 1 -> {
                    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
                }

                2 -> {
                    // Splits the view width by weight: 1080 with weights 1, 1 and 2 gives 270, 270
                    // and 540. The width is multiplied before the integer division, and a total
                    // weight of 0 throws.
                    contentWidth = measuredWidth
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        child.measure(makeMeasureSpec(contentWidth * (child as KDTab).weight / totalWeight, EXACTLY), makeMeasureSpec(measuredHeight, AT_MOST))
                    }
                }

                3 -> {
                    // Natural widths are kept when they overflow; otherwise this mode behaves like
                    // mode 2.
                    if (totalWidth > measuredWidth) {
                        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
                    } else {
                        contentWidth = measuredWidth

                        for (i in 0 until childCount) {
                            val child = getChildAt(i)
                            child.measure(makeMeasureSpec(contentWidth * (child as KDTab).weight / totalWeight, EXACTLY), makeMeasureSpec(measuredHeight, AT_MOST))
                        }
                    }
                }
            }
        }
        // Fits the content width and the tallest first-pass height to the specs; under EXACTLY the
        // spec size wins.
        val resolveWidth = resolveSizeAndState(contentWidth, widthMeasureSpec, 0)
        val resolveHeight = resolveSizeAndState(maxHeight, heightMeasureSpec, 0)
        setMeasuredDimension(resolveWidth, resolveHeight)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as? Bundle
        if (bundle == null) {
            super.onRestoreInstanceState(state)
        } else {
            // Kept until the next onLayout, which applies it.
            savedState = bundle
            super.onRestoreInstanceState(bundle.getParcelable("superData"))
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Drops any restore not yet applied, so the live currentItem and scrollX are what gets
        // saved.
        savedState = null
        val bundle = Bundle()
        val parcelable = super.onSaveInstanceState()
        // The keys must match those read in onLayout and onRestoreInstanceState.
        bundle.putParcelable("superData", parcelable)
        bundle.putInt("currentItem", currentItem)
        bundle.putInt("scrollX", scrollX)
        return bundle
    }

    fun selectTab(position: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // No range check is made: a position outside the children unselects every tab and
            // still becomes currentItem.
            if (i == position) {
                (childAt as KDTab).select()
            } else {
                (childAt as KDTab).unselect()
            }
            childAt.invalidate()
        }
        currentItem = position
        invalidate()
    }

    /**
     * 获取tab偏移量
     */
    fun getTabOffset(tab: View?): Int = if (tab == null) 0 else tab.left - (width - tab.width) / 2 - scrollBiasX.toInt()

    /**
     * Does nothing until a pager is bound. Otherwise it moves scrollX between the two tabs'
     * centring offsets and blends their selection by offset.
     */
    fun onPageScrolled(offset: Float, position: Int, nextPosition: Int) {
        if (noViewPager) {
            return
        }

        val selectedView = getChildAt(position)
        val nextChild = getChildAt(nextPosition)

        if (selectedView != null && nextChild != null) {
            if (scrollable) {
                // getTabOffset returns the scrollX that centres a tab, minus scrollBiasX: tab.left
                // 900 and tab width 200 in a 1080 view give 900 - 440 = 460.
                val selectedOffset = getTabOffset(selectedView)
                val nextOffset = getTabOffset(nextChild)
                // Linear blend: offsets 100 and 300 at offset 0.25 give 150, which is then
                // clamped.
                scrollClamped(selectedOffset + ((nextOffset - selectedOffset) * offset).toInt())
            }
            updateTabStates(selectedView, nextChild, offset)
        }

        invalidate()
    }

    fun updateTabStates(left: View, right: View, selectionOffset: Float) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            when (child) {
                // The left tab gets 1 - offset and the right tab gets offset, so the pair sums to
                // 1. The flag is true for whichever of the two lies further right.
                left -> (child as KDTab).updateSelection(1f - selectionOffset, left.left > right.left)
                right -> (child as KDTab).updateSelection(selectionOffset, left.left < right.left)
                else -> (child as KDTab).unselect()
            }
            child.invalidate()
        }
        // currentItem moves only on an exact 1f.
        if (selectionOffset == 1f) {
            currentItem = indexOfChild(right)
        }
    }

    fun scrollClamped(offset: Int) {
        // Ignored when the content fits, so paged or restored offsets never shift a strip that
        // cannot scroll.
        if (!scrollable) {
            return
        }
        val targetScrollX = when {
            offset < 0 -> 0
            offset > contentWidth - width -> contentWidth - width
            else -> offset
        }
        scrollTo(targetScrollX, 0)
    }

    /**
     * Each call adds another listener, points the helper at this layout, and selects the pager's
     * current page.
     */
    fun setViewPager(viewPager: ViewPager) {
        noViewPager = false
        viewPager.addOnPageChangeListener(BindViewPagerListener(vpHelper))
        vpHelper.tabLayout = this
        selectTab(viewPager.currentItem)
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        noViewPager = false
        viewPager2.registerOnPageChangeCallback(BindViewPager2Listener(vpHelper))
        vpHelper.tabLayout = this
        selectTab(viewPager2.currentItem)
    }

    companion object {
        /**
         * onMeasure handles this mode together with mode 1.
         */
        const val  DEFAULT_TAB_MODE = 0

    }

}
