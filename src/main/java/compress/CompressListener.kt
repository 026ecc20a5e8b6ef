package compress

import java.io.File

/**
 * Told, on the compressor's handler thread, when one image starts and how it ended.
 */
interface CompressListener {
    fun onStart()

    fun onSuccess(file: File)

    fun onError(e: Throwable)
}
