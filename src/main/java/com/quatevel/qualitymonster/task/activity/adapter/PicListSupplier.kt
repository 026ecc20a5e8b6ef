package com.quatevel.qualitymonster.task.activity.adapter

import com.quatevel.qualitymonster.mvvm.response.PicUploadData

internal object PicListSupplier : () -> List<PicUploadData> {
    override fun invoke() = arrayListOf<PicUploadData>()
}
