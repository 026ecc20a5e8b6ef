package compress

import java.io.InputStream

/**
 * One image to compress: where it is and how to read it.
 */
interface InputProvider {
    val path: String

    fun open(): InputStream
}
