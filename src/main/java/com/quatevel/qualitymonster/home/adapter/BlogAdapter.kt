/*
 * Shows blog entries as image cards, each with its cover title and a picture loaded by Glide with
 * a 300 ms cross-fade and full disk caching. Callers fill `blogs`. The icon's click goes through
 * ItemClickListener type 0, which calls onItemClick with the blog, and the card's click goes to
 * TaskClickListener with this adapter, the blog and code 1. Both callbacks are public vals so
 * those listeners can reach them through the adapter.
 */
package com.quatevel.qualitymonster.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.helper.BlogInfo
import databinding.ItemImageBinding
import com.quatevel.qualitymonster.base.BaseViewHolder

class BlogAdapter(
    val onItemClick: (BlogInfo) -> Unit,
    val onLinkClick: (BlogInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val blogs by lazy { mutableListOf<BlogInfo>() }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image, parent, false)
        // Inflating with the parent but attachToRoot false and then binding yields the same result
        // as ItemImageBinding.inflate.
        val binding = ItemImageBinding.bind(view)
        return BlogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(blogs[position])
    }

    override fun getItemCount(): Int {
        return blogs.size
    }


    inner class BlogViewHolder(private val binding: ItemImageBinding) :
        BaseViewHolder<Any>(binding) {
        /**
         * Built on the holder's first bind and reused for every later image load in that holder.
         */
        private val crossFadeFactory by lazy {
            DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build()
        }

        override fun bind(bean: Any) {
            bean as BlogInfo
            binding.text.text = bean.coverTitle
            val imageView = binding.shapeImage
            // Glide.with(imageView) ties the load to the view, and loading into the same view
            // again cancels the earlier request, so a recycled card ends with its current blog's
            // picture.
            Glide.with(imageView)
                .load(bean.picUrl)
                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView)
            // The listeners are rebuilt on each bind with the current blog, so a recycled card
            // reports the blog it now shows.
            binding.icon.setOnClickListener(ItemClickListener(0, this@BlogAdapter, bean))
            binding.layout.setOnClickListener(TaskClickListener(this@BlogAdapter, bean, 1))
        }
    }
}
