/*
 * Decodes a drawable resource, blurs it, then hands the blurred bitmap to the callback on the main
 * thread.
 */
package com.quatevel.qualitymonster.home.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import util.ViewUtils
import deviceinfo.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoolHomeFragment.blurBgCoroutine(
    resId: Int,
    block: (Bitmap) -> Unit
) {
    val bitmap = BitmapFactory.decodeResource(AppUtils.getResources(), resId)
    val finalBitmap = ViewUtils.blur(this@blurBgCoroutine.context, bitmap)
    // Decoding and blurring run on the caller's dispatcher; only the callback is moved to Main, so
    // it may touch views.
    withContext(Dispatchers.Main) {
        block.invoke(finalBitmap)
    }
}
