/*
 * Glide target for a face-code list item. On success it stores the loaded bitmap in the shared
 * reference cell and shows it in the holder's ivCode view. On failure it shows the share-logo
 * drawable instead and leaves the reference untouched.
 */
package com.quatevel.qualitymonster.home.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatevel.qualitymonster.R
import kotlin.jvm.internal.Ref

class BitmapTarget(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val holder: FaceCodeFragment.FaceCodeAdapter.FaceCodeViewHolder
) : SimpleTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        holder.binding.ivCode.setImageResource(R.drawable.ic_wx_share_logo)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The bitmap is stored before it is displayed, so code that holds the same Ref can read
        // the image once this runs.
        bitmapRef.element = resource
        holder.binding.ivCode.setImageBitmap(resource)
    }
}
