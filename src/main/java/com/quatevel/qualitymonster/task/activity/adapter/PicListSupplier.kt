/*
 * Supplies a fresh empty PicUploadData list for the adapter's lazy picList.
 */
package com.quatevel.qualitymonster.task.activity.adapter

import com.quatevel.qualitymonster.mvvm.response.PicUploadData

internal object PicListSupplier : () -> MutableList<PicUploadData> {
    override fun invoke() = arrayListOf<PicUploadData>()
}
