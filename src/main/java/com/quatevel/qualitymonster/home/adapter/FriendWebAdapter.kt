/*
 * Lists friend web entries in item_link rows: name, category and link, on a background drawn at
 * random from ten drawables. `friendWebs` is filled by callers. Each row's click goes to
 * OnClickDispatcher with the entry and code 9.
 */
package com.quatevel.qualitymonster.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.mvvm.response.FriendWebInfo
import databinding.ItemLinkBinding
import com.quatevel.qualitymonster.base.BaseViewHolder

class FriendWebAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val icons = arrayListOf(
        R.drawable.view_image_background1,
        R.drawable.view_image_background2,
        R.drawable.view_image_background3,
        R.drawable.view_image_background4,
        R.drawable.view_image_background5,
        R.drawable.view_image_background6,
        R.drawable.view_image_background7,
        R.drawable.view_image_background8,
        R.drawable.view_image_background9,
        R.drawable.img_default,
    )

    /**
     * Callers edit this list directly and must notify the adapter themselves; getItemCount and
     * binding read it on every call.
     */
    val friendWebs by lazy { mutableListOf<FriendWebInfo>() }

    /**
     * Private, so only onCreateViewHolder builds these holders.
     */
    private inner class FriendWebViewHolder(
        private val binding: ItemLinkBinding
    ) : BaseViewHolder<Any>(binding) {
        override fun bind(bean: Any) {
            // The cast always succeeds from onBindViewHolder, because the entries come from the
            // FriendWebInfo list.
            bean as FriendWebInfo
            binding.label2.text = bean.category
            binding.label3.text = bean.link
            binding.label1.text = bean.name

            // The inclusive range 0..9 covers all ten icons; the pick changes on every rebind.
            val bgResId = icons[(0..9).random()]
            binding.image.setImageResource(bgResId)

            // A fresh dispatcher per bind carries the entry now shown, so recycled rows never
            // report an older one.
            binding.layout.setOnClickListener(OnClickDispatcher(bean, 9))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FriendWebViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(friendWebs[position])
    }

    override fun getItemCount(): Int {
        return friendWebs.size
    }
}
