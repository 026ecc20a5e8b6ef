/*
 * Receives the encoded image stream, matching compressBitmapCoroutine's block type. On the UI
 * thread it shows the image and then hides the loading indicator.
 */
package com.quatevel.qualitymonster.home.activity

import java.io.ByteArrayInputStream

class FullImageUpdater(private val activity: FullImageActivity) : (ByteArrayInputStream) -> Unit {
    override fun invoke(isBitmap: ByteArrayInputStream) {
        activity.runOnUiThread {
            activity.binding.ivFullImage.setImage(isBitmap)
            activity.hideLoading()
        }
    }
}
