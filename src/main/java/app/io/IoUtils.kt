/*
 * Helpers that copy byte and object arrays, copy a file or create a directory at a new path, and
 * strip "|" margins from multiline strings. The array copies go through java.util.Arrays or
 * System.arraycopy, so bad indices surface as the JDK's exceptions.
 */
package app.io

import app.support.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Arrays
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException
import kotlinx.coroutines.internal.p_2

/**
 * fromIndex is inclusive and toIndex exclusive: on a 5-element array, (1, 3) returns elements 1
 * and 2.
 */
fun ByteArray.copyOfRange2(fromIndex: Int, toIndex: Int): ByteArray {
    AppUtils.checkToIndex(toIndex, this.size)
    return Arrays.copyOfRange(this, fromIndex, toIndex)
}

/**
 * Copies one file; for a directory it only creates the target directory, not its contents. An
 * existing output is deleted first, and since a non-empty directory cannot be deleted, that case
 * throws FileAlreadyExistsException.
 */
fun copyRecursively(input: File, output: File) {
    if (!input.exists()) {
        throw NoSuchFileException(input, null, "The source file doesn't exist.")
    }
    if (output.exists() && !output.delete()) {
        throw FileAlreadyExistsException(input, output, "Tried to overwrite the destination, but failed to delete it.")
    }

    if (input.isDirectory) {
        if (!output.mkdirs())
            throw FileSystemException(input, output, "Failed to create target directory.")
    } else {
        // The result is ignored; if the parents cannot be made, FileOutputStream fails instead.
        output.parentFile?.mkdirs()

        val inputStream = FileInputStream(input)
        inputStream.use {
            val outputStream = FileOutputStream(output)
            outputStream.use {
                val bufferSize = 2048
                val buffer = ByteArray(bufferSize)
                // read returns -1 at end of stream, which ends the loop.
                var bytes = inputStream.read(buffer)
                while (bytes >= 0) {
                    outputStream.write(buffer, 0, bytes)
                    bytes = inputStream.read(buffer)
                }
            }
        }
    }
}

fun ByteArray.copyBytesInto(
    destination: ByteArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    // Copies endIndex - startIndex elements, so (2, 5) puts three bytes at
    // destination[destinationOffset].
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}


public fun <T> Array<out T>.copyObjectsInto(
    destination: Array<T>,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = size
) {
    // With the defaults, the whole array is copied to the start of destination.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}


public fun <T> Array<out T>.asList2(): List<T> {
    return asList()
}

public fun <T> Array<T>.fill(element: p_2?) {
    Arrays.fill(this, 0, size, element)
}

/** 去掉每行行首空白及 "|" 前缀，并删除首尾的空白行 */
internal fun String.trimMargin(): String {
    val marginPrefix = "|"
    require(marginPrefix.isNotBlank()) { "marginPrefix must be non-blank string." }
    val lines = lines()
    val indentAddFunction: (String) -> String = { line -> line }
    val lastIndex = lines.lastIndex
    // A blank first or last line is dropped. Any other line loses its leading whitespace and "|"
    // when "|" is its first non-whitespace character, and is kept unchanged otherwise: "  |a"
    // becomes "a", while "  b" stays "  b".
    return lines.mapIndexedNotNull { index, value ->
        if ((index == 0 || index == lastIndex) && value.isBlank()) {
            null
        } else {
            val firstNonWhitespaceIndex = value.indexOfFirst { !it.isWhitespace() }
            val line = if (firstNonWhitespaceIndex != -1 && value.startsWith(marginPrefix, firstNonWhitespaceIndex)) {
                value.substring(firstNonWhitespaceIndex + marginPrefix.length)
            } else {
                null
            }
            line?.let(indentAddFunction) ?: value
        }
    }.joinTo(StringBuilder(length + lines.size * 0), "\n").toString()
}
