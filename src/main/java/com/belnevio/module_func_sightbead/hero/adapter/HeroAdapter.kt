/*
 * Shows hero rows in a RecyclerView: each row gets the hero's title, name and icon plus a fixed
 * action label. The row's HeroInfo is stored as a tag on the action view, so one shared
 * ClickListener can tell which hero was tapped. Callers fill heroList and notify the adapter
 * themselves, because the adapter only reads the list.
 */
package com.belnevio.module_func_sightbead.hero.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belnevio.module_func_sightbead.R
import com.belnevio.module_func_sightbead.databinding.ItemMonsterShotBeadBinding
import com.bribelia.module_business_base.adapter.BaseViewHolder
import com.qianniu.module_business_quality.mvvm.response.HeroInfo
import listener.ClickListener

class HeroAdapter(lifecycleScope: LifecycleCoroutineScope,
                  val activity: AppCompatActivity,
                  itemClickCallBack: () -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing rows, read by position in onBindViewHolder; it is created empty on first access and
     * only filled from outside.
     */
    val heroList: MutableList<HeroInfo> by lazy {
        mutableListOf()
    }

    /**
     * One listener instance is shared by every row's action view, so the tapped row's data has to
     * come from the view tag set in bind.
     */
    val clickListener: ClickListener = ClickListener(this, lifecycleScope, itemClickCallBack)

    override fun getItemCount(): Int = heroList.size

    /**
     * Only SightBeadViewHolder holders are bound; any other holder type is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is SightBeadViewHolder -> {
                holder.bind(heroList[position])
            }
        }
    }

    /**
     * Every position uses the same row layout, so viewType is ignored; the two-argument binding
     * inflate uses the parent for layout params without attaching the row to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SightBeadViewHolder(
            ItemMonsterShotBeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    inner class SightBeadViewHolder(
        val binding: ItemMonsterShotBeadBinding
    ) : BaseViewHolder<HeroInfo>(binding.root) {

        override fun bind(data: HeroInfo) {
            binding.tvTitle.text = data.title
            binding.tvName.text = data.cname
            binding.tvAction.apply {
                // 设置文字
                text = "获取战力"
                // Holders are recycled, so the tag is rewritten on every bind to carry this row's
                // HeroInfo to the shared listener.
                setTag(R.id.shot_monster_info_tag, data)
                setOnClickListener(clickListener)
            }
            // Visibilities are set explicitly on every bind, so any state left on a recycled
            // holder is overwritten.
            binding.visibleView.visibility = View.VISIBLE
            binding.hiddenView.visibility = View.INVISIBLE
            binding.ivIcon.apply {
                visibility = View.VISIBLE

                // Loading into the same view cancels a pending load from the row this holder
                // showed before, and DiskCacheStrategy.ALL caches both source and transformed
                // images on disk.
                Glide.with(this)
                    .load(data.iconUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(this)
            }
        }
    }
}
