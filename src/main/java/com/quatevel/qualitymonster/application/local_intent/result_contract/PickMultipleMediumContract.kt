/*
 * Builds an image-picking intent that allows several selections and turns the result into a list
 * of Uris. On Android 13 and later it uses the system photo picker with a capped selection count.
 * On older versions it uses ACTION_PICK with the allow-multiple extra. parseResult merges the
 * single data Uri with any clip-data Uris, in arrival order and without duplicates.
 */
package com.quatevel.qualitymonster.application.local_intent.result_contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import com.quatevel.qualitymonster.application.local_intent.MultipleLauncherOptions

class PickMultipleMediumContract: ActivityResultContract<MultipleLauncherOptions?, List<Uri>>() {

    override fun createIntent(
        context: Context,
        input: MultipleLauncherOptions?
    ): Intent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val limit = MediaStore.getPickImagesMaxLimit()
            // A null or zero maxCount falls back to the platform limit, and larger values are
            // clamped to it. For example, if the limit were 100, then a null input gives 100, a
            // maxCount of 0 gives 100, 30 gives 30 and 500 gives 100.
            val maxCount = input?.maxCount
                .takeUnless { it == 0 }?.let { if (it < limit) it else limit } ?: limit
            Intent(MediaStore.ACTION_PICK_IMAGES)
                .setType(if (input?.mimeType.isNullOrBlank()) "image/*" else input?.mimeType)
                .putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxCount)
        } else {
            Intent(Intent.ACTION_PICK)
                .setType(if (input?.mimeType.isNullOrBlank()) "image/*" else input?.mimeType)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): List<Uri> {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return emptyList()
        }
        // A linked set keeps insertion order, so the data Uri comes first and a clip item
        // repeating it is dropped.
        val mediaUris = linkedSetOf<Uri>()
        intent.data?.let {
            mediaUris.add(it)
        }

        val clipData = intent.clipData
        // Returns early only when there is neither a data Uri nor clip data.
        if (clipData == null && mediaUris.isEmpty()) {
            return emptyList()
        }
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                // Clip items that carry no Uri are skipped rather than failing.
                val uri = clipData.getItemAt(i).uri
                if (uri != null) {
                    mediaUris.add(uri)
                }
            }
        }
        return mediaUris.toList()
    }
}
