/*
 * Shows a list of HeroInfo rows, each with title, cname, a badge, an icon loaded by Glide and an
 * action button. Every row's button carries its HeroInfo as a view tag under R.id.action_button
 * and shares one TaskClickListener of type 0. That listener reads the tag back on click and either
 * opens the detail screen or hands the hero to taskBlock.
 */
package com.quatevel.qualitymonster.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeroBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import com.quatevel.qualitymonster.base.BaseViewHolder

class HeroListAdapter(
    val activity: AppCompatActivity,
    taskBlock: (HeroInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 数据源; callers fill it and notify the adapter themselves.
     */
    val heroes by lazy { mutableListOf<HeroInfo>() }
    /**
     * One listener serves all rows, so the clicked hero has to come from the view tag rather than
     * from the listener's own state.
     */
    private val itemClickListener = TaskClickListener(this, taskBlock, 0)

    override fun getItemCount(): Int = heroes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is HeroViewHolder -> {
                // Only HeroViewHolder is ever created, so no other holder type reaches this
                // branch.
                holder.bind(heroes[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HeroViewHolder(ItemHeroBinding.inflate(LayoutInflater.from(parent.context), parent))

    /**
     * ViewHolder
     */
    inner class HeroViewHolder(private val binding: ItemHeroBinding) : BaseViewHolder<HeroInfo>(binding) {

        override fun bind(data: HeroInfo) {
            binding.run {
                titleText.text = data.title
                cnameText.text = data.cname
                actionButton.run {
                    text = "获取战力"
                    // Rebinding a recycled row overwrites this tag, so a click reads the hero the
                    // row shows at that moment.
                    setTag(R.id.action_button, data)
                    setOnClickListener(itemClickListener)
                }
                badgeView.visibility = View.VISIBLE
                dividerView.visibility = View.INVISIBLE
                iconImage.apply {
                    visibility = View.VISIBLE
                    Glide.with(this)
                        .load(data.iconUrl)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(this)
                }
            }
        }
    }
}
