/*
 * Encodes the bitmap as PNG into memory and hands the bytes to block as a stream, synchronously on
 * the calling thread.
 */
package com.quatevel.qualitymonster.home.activity

import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

fun compressBitmapCoroutine(bm: Bitmap, quality: Int, block: (ByteArrayInputStream) -> Unit) {
    val out = ByteArrayOutputStream()
    // PNG is lossless, so Android ignores the quality value here.
    bm.compress(Bitmap.CompressFormat.PNG, quality, out)
    val isBm = ByteArrayInputStream(out.toByteArray())

    block(isBm)
}
