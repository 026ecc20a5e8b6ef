/*
 * Feeds a RecyclerView with sight bead rows, each showing a bead's icon, name and description.
 * Every row's click area shares one ItemClickListener built from this adapter, the lifecycle scope
 * and the close callback. The adapter owns the item list, but callers fill it.
 */
package com.belnevio.module_func_sightbead.sightbead.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.belnevio.module_func_sightbead.R
import com.belnevio.module_func_sightbead.databinding.ItemMonsterShotBeadBinding
import com.belnevio.module_func_sightbead.sightbead.fragment.ViewCloseCallback
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_business_base.adapter.BaseViewHolder

import listener.ItemClickListener

class SightBeadAdapter(
    lifecycleScope: LifecycleCoroutineScope,
    val activity: BaseActivity?,
    close: ViewCloseCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Callers fill it and notify the adapter themselves. */
    val items by lazy { ArrayList<SightBeadInfo>() }

    /**
     * One listener instance is set on every row's click area; each row's bead is stored in that
     * view's tag during bind.
     */
    private val itemClickListener = ItemClickListener(this, lifecycleScope, close, 1)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is SightBeadViewHolder){
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SightBeadViewHolder(ItemMonsterShotBeadBinding.inflate(LayoutInflater.from(parent.context),parent))
    }

    inner class SightBeadViewHolder(private val binding: ItemMonsterShotBeadBinding):BaseViewHolder<SightBeadInfo>(binding.root){
        override fun bind(data: SightBeadInfo) {
            binding.ivIcon.setImageResource(data.iconRes)
            binding.tvDesc.text = data.desc
            binding.tvName.text = data.name
            // The tag stores the bead object itself rather than its index, and rebinding a reused
            // holder overwrites it with the new row's bead.
            binding.clickArea.setTag(R.id.item_position_tag,data)
            binding.clickArea.setOnClickListener(itemClickListener)
        }
    }
}
