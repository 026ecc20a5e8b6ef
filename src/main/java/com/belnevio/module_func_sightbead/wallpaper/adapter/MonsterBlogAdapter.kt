/*
 * Binds a list of BlogInfo rows into item views. The cover title goes into text view d, and Glide
 * loads the picture into b with a cross-fade and full disk caching. A click on view c calls
 * clickHandler and a click on view a calls itemCallback, each with that row's BlogInfo. The caller
 * fills blogList and must notify the adapter itself.
 */
package com.belnevio.module_func_sightbead.wallpaper.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.belnevio.module_func_sightbead.databinding.ItemMonsterBlogBinding
import com.belnevio.module_func_sightbead.wallpaper.mvvm.BlogInfo
import com.bribelia.module_business_base.adapter.BaseViewHolder

class MonsterBlogAdapter(
    private val clickHandler: (BlogInfo) -> Unit,
    private val itemCallback: (BlogInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner fills this list, and getItemCount reads its size, so any change needs a notify
     * call before it shows.
     */
    val blogList by lazy { mutableListOf<BlogInfo>() }

    override fun getItemCount() = blogList.size

    /**
     * The cast holds because onCreateViewHolder makes only MonsterBlogViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<BlogInfo>).bind(blogList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MonsterBlogViewHolder(
            ItemMonsterBlogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MonsterBlogViewHolder(private val binding: ItemMonsterBlogBinding) :
        BaseViewHolder<BlogInfo>(binding.root) {

        /**
         * Built once per holder and reused on every bind.
         */
        private val fadeFactory by lazy {
            DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build()
        }

        override fun bind(data: BlogInfo) {
            binding.d.text = data.coverTitle
            with(binding.b) {
                Glide.with(this).load(data.picUrl)
                    .transition(DrawableTransitionOptions.with(fadeFactory))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(this)
            }

            // Listeners are set again on each bind so that a recycled holder reports the row it
            // now shows.
            binding.c.setOnClickListener {
                clickHandler(data)
            }

            binding.a.setOnClickListener {
                itemCallback(data)
            }
        }

    }

}
