/*
 * Shows share options in a list: onCreateViewHolder inflates bbc_item_share and wraps its binding
 * in a ShareViewHolder, then onBindViewHolder writes each ShareDataBean's name and icon resource
 * into that binding.
 */
package com.bribelia.module_business_base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.bribelia.module_business_base.R
import com.bribelia.module_business_base.databinding.BbcItemShareBinding
import com.bribelia.module_business_base.entity.ShareDataBean
import com.quatevel.qualitymonster.base.BaseViewHolder

class BottomShareDataAdapter :
    BaseQuickAdapter<ShareDataBean, BottomShareDataAdapter.ShareViewHolder>() {

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int, item: ShareDataBean?) {
        // A null item leaves the recycled row showing whatever it displayed before, since nothing
        // is cleared.
        item?.let {
            holder.binding.tvName.text = it.shareName
            holder.binding.ivIcon.setImageResource(it.shareIcon)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ShareViewHolder {
        // Passing parent with attachToRoot false lets the layout params resolve while RecyclerView
        // adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bbc_item_share, parent, false)
        return ShareViewHolder(BbcItemShareBinding.bind(view))
    }

    inner class ShareViewHolder(val binding: BbcItemShareBinding) :
        BaseViewHolder<ShareDataBean>(binding) {
        override fun bind(bean: ShareDataBean) {
            binding.tvName.text = bean.shareName
            binding.ivIcon.setImageResource(bean.shareIcon)
        }
    }
}
