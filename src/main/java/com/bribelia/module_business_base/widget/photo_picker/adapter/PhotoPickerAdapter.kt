/*
 * Backs a RecyclerView with two kinds of tile: a photo tile and a pick tile. onCreateViewHolder
 * chooses the layout from the view type. The photo tile loads its image with Glide, taking the
 * local Uri first and the preload URL otherwise. Its delete button and the pick tile's root send
 * change notifications to this adapter, which is possible because both holders are inner classes.
 */
package com.bribelia.module_business_base.widget.photo_picker.adapter

import ui.PhotoUiType

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bribelia.module_business_base.databinding.BbcWidgetPhotoPickerItemBinding
import com.bribelia.module_business_base.databinding.BbcWidgetPhotoPickerItemNoneBinding
import com.bribelia.module_business_base.widget.photo_picker.entity.PhotoPickerInfo
import com.quatevel.qualitymonster.base.BaseViewHolder

class PhotoPickerAdapter :
    RecyclerView.Adapter<BaseViewHolder<PhotoPickerInfo>>() {

    // This adapter holds no item data
    override fun getItemCount(): Int = throw NullPointerException()

    override fun getItemViewType(position: Int): Int {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PhotoPickerInfo> {
        // For example, a viewType equal to PhotoUiType.TYPE_FOR_NORMAL_PHOTO.type builds the photo
        // holder; any other integer, including unknown values, falls through to the pick holder.
        return when (viewType) {
            PhotoUiType.TYPE_FOR_NORMAL_PHOTO.type -> {
                // Passing the parent with attachToRoot false takes layout params from the
                // RecyclerView but leaves attaching to the RecyclerView itself.
                NormalPhotoViewHolder(BbcWidgetPhotoPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                PickPhotoViewHolder(BbcWidgetPhotoPickerItemNoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PhotoPickerInfo>, position: Int) {
        throw NullPointerException()
    }

    inner class NormalPhotoViewHolder(val binding: BbcWidgetPhotoPickerItemBinding) : BaseViewHolder<PhotoPickerInfo>(binding) {

        override fun bind(data: PhotoPickerInfo) {
            val imgView = binding.ivPhoto
            // A non-null photoUri always wins; preLoadUrl is used only when the Uri is null.
            if (data.photoUri == null) {
                // DiskCacheStrategy.ALL caches both the source data and the transformed image on
                // disk, so rebinding the same URL or Uri can skip decoding.
                Glide.with(imgView.context)
                    .load(data.preLoadUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imgView)

            } else {
                Glide.with(imgView)
                    .load(data.photoUri)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imgView)

            }

            // Setting the listener on each bind replaces the one left by an earlier item, so a
            // recycled holder never acts on stale data.
            binding.ivDelete.setOnClickListener {
                // The position is read when the click happens, not captured at bind, so it
                // reflects any insertions or removals made since binding.
                notifyItemRemoved(this.bindingAdapterPosition)
            }
        }

    }

    inner class PickPhotoViewHolder(val binding: BbcWidgetPhotoPickerItemNoneBinding) : BaseViewHolder<PhotoPickerInfo>(binding) {

        /**
         * The bound data is not used; the tile only relays clicks.
         */
        override fun bind(data: PhotoPickerInfo) {
            binding.root.setOnClickListener {
                // Notifies the adapter that the whole data set has changed, so every visible item
                // is rebound.
                notifyDataSetChanged()
            }
        }
    }
}
