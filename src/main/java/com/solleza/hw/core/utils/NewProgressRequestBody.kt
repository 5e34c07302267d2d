/*
 * Streams a file as an OkHttp request body and reports upload progress as whole percentages
 * through UploadCallbacks.
 */
package com.solleza.hw.core.utils

import java.io.File
import java.io.IOException

import kotlin.io.use

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class NewProgressRequestBody(private val file: File,
                          private val mime: String, // MIME, like an image/gif
                          private val cb: UploadCallbacks) : RequestBody() {
    private var last = -1
    private var finished = false

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
    }

    override fun contentType(): MediaType? {
        return mime.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        var transferred = 0L
        val buffer = ByteArray(8 * 1024)
        file.inputStream().use {
            var read = 0
            while ({ read = it.read(buffer); read }() != -1) {
                sink.write(buffer, 0, read)
                transferred += read
                // Integer math truncates, and only a changed value is reported. A 20000-byte file
                // read in 8192-byte chunks reports 40, 81, then 100.
                val percent: Int = (100 * transferred / contentLength()).toInt()
                if (!finished && percent != last) {
                    last = percent
                    cb.onProgressUpdate(percent)
                }
            }
        }
        // Guarantees a final 100 when no loop step reported it, for example with an empty file,
        // where the loop never runs and no division by zero happens.
        if (!finished && last != 100) {
            last = 100
            cb.onProgressUpdate(100)
        }
        // Once set, later writeTo calls still send the data but report no progress.
        finished = true
    }
}
