/*
 * Shows a bead image in a fixed-size inflated layout, with a placeholder image that is hidden once
 * a real image is requested. The constructor inflates the layout and finds both image views;
 * loadImage then swaps their visibility and hands the path to Glide.
 */
package com.quatevel.qualitymonster.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.quatevel.qualitymonster.R
import deviceinfo.AppUtils

class CrystalBeadView : ConstraintLayout {

    var placeholderImage: AppCompatImageView? = null
    var beadImage: ShapeableImageView? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_crystal_bead, null, false)
        // The inflated view gets a fixed 70 by 70 dp size because inflating with a null root drops
        // any size set on the layout file's root.
        val layoutParams = FrameLayout.LayoutParams(AppUtils.dpToPx(70f), AppUtils.dpToPx(70f))
        view?.layoutParams = layoutParams
        addView(view)
        // The view has no parent yet, so rootView is this view itself and both lookups search the
        // child just added.
        placeholderImage = rootView?.findViewById(R.id.iv_cb_01)
        beadImage = rootView?.findViewById(R.id.iv_cb_02)
    }

    fun loadImage(imagePath: String?) {
        beadImage?.visibility = View.VISIBLE
        placeholderImage?.visibility = View.GONE
        beadImage?.let {
            // Glide caches both the source and the resized image on disk, and shows the bead
            // drawable until the load finishes.
            Glide.with(it).load(imagePath).apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_crystal_bead)
            ).into(it)
        }
    }
}
