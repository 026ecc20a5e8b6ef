/*
 * Shows a row of tabs, each with a title and an icon picked by its tabSelected flag. A tab is
 * chosen either by calling selectTab or by tapping an icon, which goes through HomeClickListener
 * type 0. Both paths call onTabSelected first, then clear every flag, set one and redraw every
 * row, leaving one tab marked.
 */
package com.quatevel.qualitymonster.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.mvvm.response.HomeTabBean
import databinding.ItemTabBinding
import com.quatevel.qualitymonster.base.BaseViewHolder

class HomeTabAdapter(val onTabSelected: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tabList by lazy { mutableListOf<HomeTabBean>() }

    /**
     * Returns the backing mutable list itself; callers add tabs through it.
     */
    fun getTabs() = tabList

    @SuppressLint("NotifyDataSetChanged")
    fun selectTab(index: Int) {
        onTabSelected(index)
        getTabs().forEach {
            it.tabSelected = false
        }
        getTabs()[index].tabSelected = true
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tab, parent, false)
        val binding = ItemTabBinding.bind(view)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(getTabs()[position])
    }

    override fun getItemCount(): Int {
        return getTabs().size
    }

    inner class TabViewHolder(private val binding: ItemTabBinding) :
        BaseViewHolder<Any>(binding) {
        override fun bind(bean: Any) {
            bean as HomeTabBean
            binding.title.text = bean.tabName
            // The icon comes only from the flag, so the flags must be updated before notifying for
            // the change to show.
            if (bean.tabSelected) {
                binding.icon.setImageResource(bean.tabSelectedIcon)
            } else {
                binding.icon.setImageResource(bean.tabUnSelectedIcon)
            }
            // The adapter as owner and this holder as target match the casts HomeClickListener
            // makes for type 0.
            val listener = HomeClickListener(this@HomeTabAdapter, this, bean, 0)
            binding.icon.setOnClickListener(listener)
        }
    }
}
