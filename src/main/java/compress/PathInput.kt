package compress

import java.io.FileInputStream
import java.io.InputStream

/**
 * An image file on local storage.
 */
class PathInput(override val path: String) : InputProvider {
    override fun open(): InputStream = FileInputStream(path)
}
