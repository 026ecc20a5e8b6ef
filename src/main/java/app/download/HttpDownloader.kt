/*
 * Downloads a URL's body into a named file in a directory, asynchronously, through one shared
 * OkHttp client. download checks its arguments and enqueues the request. OkHttp then runs
 * DownloadCallback on its own worker thread. The callback streams the body into a ".tmp" file,
 * reports whole-number percentages, and renames the file to its final name only after every byte
 * is written and flushed. Listener calls come in this order: onStart, any number of onProgress,
 * then onSuccess or onError.
 */
package app.download

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HttpDownloader {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the client is built once, on the first
         * download, and then reused by every later call.
         */
        private val client by lazy(HttpClientFactory()) //Delegate

        /**
         * A null url or fileDir returns silently with no listener call. A null fileName still
         * sends the request, but onResponse then returns without notifying the listener. A
         * malformed url makes Request.Builder throw, and that is reported through onError.
         */
        fun download(url: String?, fileDir: String?, fileName: String?, listener: DownloadListener2?) {
            if (url == null) {
                return
            }
            if (fileDir == null) {
                return
            }

            try {
                val request = Request.Builder().url(url).build()
                val call = client.newCall(request)
                if (call.isExecuted()) {
                    return;
                }
                call.enqueue(DownloadCallback(fileDir, fileName, listener))
            } catch (x: Exception) {
                x.printStackTrace()
                listener?.onError()
            }
        }

    }

    /**
     * Holds the target location and listener for one request. Its methods run on an OkHttp thread,
     * not the caller's.
     */
    class DownloadCallback(private val fileDir: String?, private val fileName: String?, private val listener: DownloadListener2?) : Callback {

        override fun onFailure(call: Call, e: java.io.IOException) {
            listener?.onError()
        }

        override fun onResponse(call: Call, response: Response) {
            if (fileDir == null) {
                return
            }
            if (fileName == null) {
                return
            }

            // onStart fires before the HTTP status is checked, so a listener can receive onStart
            // followed directly by onError.
            listener?.onStart()

            val dir = File(fileDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // Data goes to a side file first, and any leftover from an earlier attempt is removed.
            // A reader of the final name therefore never sees a partial download.
            val tempFile = File(dir, fileName + ".tmp")
            if (tempFile.exists()) {
                tempFile.delete() //Delete File
            }

            val buff = ByteArray(2048)
            var inputStream: InputStream? = null
            var fileIo: FileOutputStream? = null
            try {
                if (!response.isSuccessful) {
                    response.close()
                    listener?.onError()
                    return
                }
                inputStream = response.body!!.byteStream()
                // contentLength is -1 when the server sends no length, and that case is handled by
                // the progress formula below.
                val total = response.body!!.contentLength()
                fileIo = FileOutputStream(tempFile)
                var progress: Int
                var length: Int
                var writeBytes = 0L

                while (true) {
                    length = inputStream.read(buff)
                    if (length == -1) {
                        break //Exit Here
                    }
                    fileIo.write(buff, 0, length)
                    writeBytes += length.toLong()

                    // The float math avoids integer truncation. For example, with total 4096, the
                    // first 2048-byte read gives 2048/4096*100 = 50. With an unknown length, every
                    // report is 0.
                    progress = if (total > 0) (1.0f * writeBytes / total * 100).toInt() else 0
                    listener?.onProgress(progress)
                }
                fileIo.flush() //Save Temp

                val dstFile = File(dir, fileName)
                // If renameTo fails, the completed ".tmp" file is left in place and the failure is
                // reported through onError.
                val result = tempFile.renameTo(dstFile) //Rename
                if (result) {
                    listener?.onSuccess(dstFile)
                } else {
                    listener?.onError()
                }
            } catch (e: Exception) {
                // Errors raised because the call was cancelled are not passed to the listener.
                if (!call.isCanceled()) {
                    listener?.onError()
                }
            } finally {
                // The streams are closed separately, so a failure closing one does not stop the
                // other from closing.
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (x: IOException) {
                        x.printStackTrace()
                    }
                }

                if (fileIo != null) {
                    try {
                        fileIo.close()
                    } catch (x: IOException) {
                        x.printStackTrace()
                    }
                }
            }//end finally
        }

    }

    /**
     * Used as the lazy initializer. Connect, read and write timeouts are each 10 seconds, and
     * failed connections are not retried.
     */
    class HttpClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            return OkHttpClient().newBuilder()
                .retryOnConnectionFailure(false/*retry*/)
                .connectTimeout(10_000, TimeUnit.MILLISECONDS) //10sec
                .readTimeout(10_000, TimeUnit.MILLISECONDS)
                .writeTimeout(10_000, TimeUnit.MILLISECONDS)
                .build()
        }
    }

    /**
     * Callbacks arrive on a background thread, so a listener must switch threads itself before
     * touching UI.
     */
    interface DownloadListener2 {
        fun onStart()
        fun onProgress(progress: Int)
        fun onSuccess(outFile: File)
        fun onError()
    }

}
