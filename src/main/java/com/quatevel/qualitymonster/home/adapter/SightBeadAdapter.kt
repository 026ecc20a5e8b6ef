/*
 * Shows sight beads, each row with an icon, name and description. Every row shares one
 * ClickRouterListener built with this adapter and code 7, and each row's container carries its
 * bead as a view tag. Setting `list` replaces the contents and redraws all rows. curRowIndex only
 * stores a row number; nothing in this adapter reads it when drawing.
 */
package com.quatevel.qualitymonster.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.home.activity.SightBeadListActivity
import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo
import app.binding.ShotBeadItemBinding
import com.quatevel.qualitymonster.base.BaseViewHolder

class SightBeadAdapter(
    activity: SightBeadListActivity,
    val onItemClick: (SightBeadInfo?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One instance serves every row, so which bead was clicked must come from the clicked view's
     * tag.
     */
    private val itemClickListener = ClickRouterListener(this, 7)
    val activity: BaseActivity = activity

    /**
     * The Lazy object is exposed itself; beads delegates to it, so both name the same list once it
     * is created.
     */
    val itemsLazy = lazy { mutableListOf<SightBeadInfo>() }
    private val beads by itemsLazy

    /** The shown beads; setting one replaces them all. */
    var list: List<SightBeadInfo>
        get() = beads
        set(value) {
            // Because clear runs first, assigning the adapter's own list back to it leaves the
            // list empty.
            beads.clear()
            beads.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Starts at RecyclerView.NO_POSITION, which is -1, until setCurRowIndex is called.
     */
    private var selectedRow = RecyclerView.NO_POSITION

    /** The chosen row; the list screen picks the first one when the first list arrives. */
    val curRowIndex: Int get() = selectedRow

    fun setCurRowIndex(index: Int) {
        // No bounds check: any int is stored, including values past the end of the list.
        selectedRow = index
    }

    private inner class SightBeadViewHolder(
        private val binding: ShotBeadItemBinding
    ) : BaseViewHolder<SightBeadInfo>(binding) {

        override fun bind(data: SightBeadInfo) {
            binding.image.setImageResource(data.iconRes)
            binding.desc.text = data.desc
            binding.name.text = data.name

            // the shared click listener reads the bead info back from this tag
            binding.container.apply {
                // Set on every bind, so a recycled row's tag always holds the bead it now shows.
                setTag(2131231424, data)
                setOnClickListener(itemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShotBeadItemBinding.inflate(inflater, parent, false)
        return SightBeadViewHolder(binding)
    }

    /**
     * The as? cast skips binding for any other holder type instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SightBeadViewHolder)?.bind(beads[position])
    }

    override fun getItemCount(): Int = beads.size
}
