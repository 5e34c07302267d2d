/*
 * Downloads a URL through an OkHttp call, optionally decrypts the body with AES-CBC, and writes it
 * to saveDir/saveName. Progress, success or failure goes to an OnDownloadListener. Every listener
 * call is posted to the main-looper handler, because the OkHttp callbacks run off the main thread.
 * download uses decryptStream only when a key is given. getFileName is a separate helper for
 * taking a name from a URL.
 */
package com.calverex.smart.ipc.camera.cloudtool.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.calverex.smart.ipc.camera.cloudtool.bean.CloudToolConstants
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

object DownloadManager {
    const val TAG = CloudToolConstants.TAG
    /**
     * Shared main-looper handler through which every listener call is posted.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * @param saveDir 文件保存在本地的路径
     */
    fun download(
        url: String,
        saveDir: String,
        saveName: String,
        key: ByteArray?,
        listener: OnDownloadListener
    ): Call {
        val request: Request = Request.Builder().url(url)
            .addHeader("Connection", "close")
            .build()
        // The returned Call lets the caller cancel the transfer; download returns before any bytes
        // arrive.
        val call: Call =
            OkHttpClient.Builder().build().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, e.message ?: "")
                handler.post {
                    listener.onDownloadFailed(e.message)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val buf = ByteArray(2048)
                var len: Int
                var fos: FileOutputStream? = null
                // 储存下载文件的目录
                val dir = File(saveDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                var inputStream: InputStream? = null
                try {
                    if (!response.isSuccessful) throw Exception("HTTP " + response.code)
                    inputStream = response.body?.byteStream() ?: throw Exception("inputStream is null")
                    // With a key, the plain stream is replaced by a decrypting one over the same
                    // body; without a key the raw stream is kept.
                    inputStream = key?.let {
                        try {
                            decryptStream(response.body, key)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, "Decryption failed!")
                            inputStream?.close()
                            handler.post {
                                listener.onDownloadFailed("Decryption failed!")
                            }
                            // This return leaves onResponse right after posting the failure, so no
                            // progress or success follows; the finally block still runs.
                            return
                        }
                    } ?: inputStream
                    val total = response.body?.contentLength() ?: 0L
                    val file = File(
                        saveDir,
                        saveName
                    )
                    // An existing file of the same name is deleted first, so each download
                    // overwrites saveName.
                    if (file.exists()) file.delete()

                    fos = FileOutputStream(file)
                    var sum: Long = 0
                    while (inputStream.read(buf).also { len = it } != -1) {
                        fos!!.write(buf, 0, len)
                        sum += len.toLong()
                        // Progress is the percentage of bytes read against the declared body
                        // length, posted once per chunk of up to 2048 bytes; e.g. 1024 of 4096
                        // gives 25.
                        val progress = (sum * 1.0f / total * 100).toInt()
                        handler.post {
                            listener.onDownloading(progress)
                        }
                    }
                    fos.flush()
                    //下载完成
                    handler.post {
                        listener.onDownloadSuccess(file.absolutePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    //下载失败
                    handler.post {
                        listener.onDownloadFailed(e.message)
                    }
                } finally {
                    // Close errors are swallowed so they can't replace the success or failure
                    // already posted.
                    try {
                        inputStream?.close()
                        if (fos != null) {
                            fos!!.close()
                        }
                    } catch (e: IOException) {
                    }
                }
            }
        })

        return call
    }

    /**
     *  解密数据流
     */
    fun decryptStream(body: ResponseBody?, key: ByteArray?): InputStream {
        // The body is read as 4 skipped bytes, a 16-byte IV and 44 more skipped bytes, before the
        // cipher stream is built.
        val iv = ByteArray(16)
        val byteStream = body?.byteStream()
        byteStream?.skip(4)
        // A network stream may hand the IV over in parts, so it is read until full or the end.
        var read = 0
        while (read < 16) {
            val n = byteStream?.read(iv, read, 16 - read) ?: -1
            if (n < 0) break
            read += n
        }
        // A stream that ends before 16 IV bytes arrive throws, which download reports as a
        // decryption failure.
        if (read == 16) {
            byteStream?.skip(44)
        } else {
            throw IOException("iv length error")
        }

        // The key bytes are used as given, so their length must be a valid AES key size or
        // cipher.init throws.
        val secretKey = SecretKeySpec(key, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))

        // Decryption and PKCS5 unpadding happen lazily as the caller reads.
        return CipherInputStream(body?.byteStream(), cipher)
    }

    /**
     * @param url 从下载连接中解析出文件名
     */
    fun getFileName(url: String): String {
        val noQuery =
            if (url.indexOf("?") > 0) {
                url.indexOf("?")
            } else {
                url.length
            }
        return url.substring(url.lastIndexOf("/") + 1, noQuery)
    }

    /**
     * Callbacks are posted to the main thread, and progress calls come before the final success
     * call.
     */
    interface OnDownloadListener {
        /**
         * 下载成功
         */
        fun onDownloadSuccess(filePath: String)

        /**
         * @param progress
         * 下载进度
         */
        fun onDownloading(progress: Int)

        /**
         * 下载失败
         */
        fun onDownloadFailed(message: String?)
    }
}
