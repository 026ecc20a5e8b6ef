/*
 * Shows a row of home tabs, each with an icon and a label coloured by its selection state, and
 * offers a scale animation for presses. The tabs come lazily from DefaultListFactory(6), cast to
 * HomeTabBean. The adapter keeps no selection state of its own: bind reads tabSelected from each
 * bean, and each row's click goes to a TabClickListener that is given the adapter, the holder and
 * the bean. playPressAnimation does not depend on binding and works on any View passed to it. The
 * IHomeObserver from the constructor is only exposed as a public property here.
 */
package com.quatevel.qualitymonster.home_page.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bribelia.module_business_base.adapter.BaseViewHolder
import com.quatevel.qualitymonster.databinding.AppItemHomeTabBinding
import com.quatevel.qualitymonster.home_page.IHomeObserver
import com.quatevel.qualitymonster.home_page.mvvm.response.HomeTabBean
import common.AppGlobals
import common.DefaultListFactory
import tabs.TabClickListener

class HomeTabAdapter(val listener: IHomeObserver) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tabItems: List<HomeTabBean> by lazy {
        DefaultListFactory(6).invoke() as List<HomeTabBean>
    }

    override fun getItemCount(): Int {
        return tabItems.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HomeTabViewHolder(
            AppItemHomeTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<HomeTabBean>).bind(
            tabItems[position]
        )
    }

    inner class HomeTabViewHolder(val binding: AppItemHomeTabBinding) :
        BaseViewHolder<HomeTabBean>(binding.root) {


        override fun bind(data: HomeTabBean) {
            binding.run {
                tvTab.text = data.tabName
                // Both branches set the icon and the text colour, so a recycled holder never keeps
                // the previous tab's look.
                val selected = data.tabSelected
                if (selected) {
                    ivTab.setImageResource(data.tabSelectedIcon)
                    tvTab.setTextColor(AppGlobals.getColor(data.tabSelectedColor))
                } else {
                    ivTab.setImageResource(data.tabUnSelectedIcon)
                    tvTab.setTextColor(AppGlobals.getColor(data.tabUnSelectedColor))
                }
                // A new listener is built on every bind, so it always carries the bean currently
                // shown in this holder.
                root.setOnClickListener(
                    TabClickListener(this@HomeTabAdapter, this@HomeTabViewHolder, data, 0)
                )
            }
        }

    }

    fun playPressAnimation(
        view: View,
        durationMillis: Long = 300,
        loop: Boolean = false
    ) {
        // The keyframes are 1, 0.8, 1. With the default 300 ms and linear timing, the view reaches
        // 80% size at 150 ms and is back to full size at 300 ms.
        val scaleUpDownX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f, 1f)
        val scaleUpDownY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f, 1f)

        // 创建缩放动画并设置动画时长和插值器
        val animatorSet = ObjectAnimator.ofPropertyValuesHolder(view, scaleUpDownX, scaleUpDownY).apply {
            duration = durationMillis
            interpolator = LinearInterpolator()

            // 是否在结束后立即再次开始（即循环模式）
            if (loop) {
                // When loop is false, repeatCount keeps its default of 0, so the animation plays
                // once.
                repeatCount = ValueAnimator.INFINITE
            }
        }

        // 开始动画
        animatorSet.start()
    }
}
