/*
 * Streams a file into the request in 8 KB chunks. After each chunk it reports the whole percentage
 * written, but only when that number changes. It then reports 100 if that was not yet sent, and
 * finally calls onFinish.
 */
package com.solleza.hw.core.upload

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

/**
 * Request body of a file upload that reports its progress (0..100) while it is written, then
 * onFinish; a failed write reports onError and rethrows.
 */
class ProgressRequestBody(
    private val file: File,
    private val mime: String, // MIME, like application/zip
    private val cb: UploadCallbacks
) : RequestBody() {

    /**
     * The last percentage reported. Starting at -1 makes the first chunk always report.
     */
    private var last = -1

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    override fun contentType(): MediaType? = mime.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var transferred = 0L
        val buffer = ByteArray(8 * 1024)
        try {
            file.inputStream().use { input ->
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    sink.write(buffer, 0, read)
                    transferred += read
                    // Long math keeps 100 times a large byte count from overflowing. E.g. 20000
                    // bytes read in 8192-byte chunks give 40, 81 and 100.
                    val percent = if (total > 0) (100 * transferred / total).toInt() else 100
                    if (percent != last) {
                        last = percent
                        cb.onProgressUpdate(percent)
                    }
                }
            }
        } catch (e: IOException) {
            // Rethrown so the request still fails, and onFinish is not reached.
            cb.onError()
            throw e
        }
        // An empty file reads nothing in the loop, so its 100 is reported here.
        if (last != 100) {
            last = 100
            cb.onProgressUpdate(100)
        }
        cb.onFinish()
    }
}
