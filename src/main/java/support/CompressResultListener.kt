package support

import compress.CompressListener
import java.io.File

/**
 * Collects the compressed paths of one batch into compressedPaths (shared by the batch's
 * listeners) and hands them to callback once every path of the batch is in. A path that fails to
 * compress goes in as it is.
 */
class CompressResultListener(
    private val list: List<String>,
    private val callback: (List<String>) -> Unit,
    private val compressedPaths: Lazy<ArrayList<String>>,
    private val path: String
) : CompressListener {
    override fun onStart() {}

    override fun onSuccess(file: File) {
        compressedPaths.value.add(file.absolutePath)
        if (compressedPaths.value.size == list.size) callback(compressedPaths.value)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        onSuccess(File(path))
    }
}
