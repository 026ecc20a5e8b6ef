package com.quatevel.qualitymonster.application.local_intent

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a picked uri into a local file path: file uris give their path; content uris are copied
 * into the cache folder (their real path is not readable on current Android). Null when the uri
 * cannot be read.
 */
object UriPathResolver {
    fun toLocalPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        return try {
            val dir = File(context.cacheDir, "picked").apply { mkdirs() }
            val out = File(dir, "${System.currentTimeMillis()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "image"}")
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(out).use { input.copyTo(it) }
            } ?: return null
            out.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
