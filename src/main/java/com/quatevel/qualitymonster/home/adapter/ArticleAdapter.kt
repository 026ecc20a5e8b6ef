/*
 * Shows article entries as rows of the item_link layout, reading everything from the `articles`
 * list that callers fill. Each bound row gets the date, the title and a "shareUser - chapterName"
 * line, a background drawn at random from ten drawables, and a click listener built from the
 * article and this adapter. The dialog is only built when something first reads it.
 */
package com.quatevel.qualitymonster.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.home.dialog.CheckboxDialog
import com.quatevel.qualitymonster.mvvm.response.PageArticleInfo
import databinding.ItemLinkBinding
import com.quatevel.qualitymonster.base.BaseViewHolder

class ArticleAdapter(
    activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lazy, so the CheckboxDialog is built with the constructor's activity on first read, not when
     * the adapter is built.
     */
    val dialog by lazy { CheckboxDialog(activity) }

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
     * Callers add to and remove from this list directly, and nothing here calls a notify method,
     * so whoever edits it must notify the adapter.
     */
    val articles by lazy { mutableListOf<PageArticleInfo>() }

    inner class ArticleViewHolder(
        private val binding: ItemLinkBinding
    ) : BaseViewHolder<Any>(binding) {
        override fun bind(bean: Any) {
            // The cast always succeeds from onBindViewHolder, which passes entries of the
            // PageArticleInfo list; any other argument throws ClassCastException.
            bean as PageArticleInfo
            binding.label2.text = "${bean.shareUser} - ${bean.chapterName}"
            binding.label3.text = bean.title
            binding.label1.text = bean.niceDate

            // 0..9 is inclusive and icons has ten entries, so every index is valid; a new pick is
            // made on each bind, so a row may change picture when rebound.
            val bgResId = icons[(0..9).random()]
            binding.image.setImageResource(bgResId)

            binding.layout.setOnClickListener(ArticleClickListener(bean, this@ArticleAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(articles[position])
    }

    override fun getItemCount(): Int {
        return articles.size
    }
}
