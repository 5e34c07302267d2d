/*
 * Downloads a queue of files over HTTP with OkHttp, writing each one to a temp file that is
 * renamed to its real name once it is complete. Progress and completion are reported to an
 * IDownloadCallback. addFile appends beans to a mutex-guarded list. start launches an IO coroutine
 * that drains that list and enqueues one request per file, with this object as the callback.
 * onResponse then streams each body on OkHttp's threads until the end or until cancelAll raises
 * the stop flag. Call setListener and addFile before start.
 */
package com.solleza.comfyer.service

import android.util.Log
import com.solleza.comfyer.bean.DownloadFileBean
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadFileThread : Callback {


    private var mDownloadJob: Job? = null
    /**
     * Pending downloads in FIFO order: addFile appends and start removes index 0, both under
     * mutex.
     */
    internal val fileList by lazy { arrayListOf<DownloadFileBean>() }
    internal val mutex by lazy { Mutex() }
    private val mScope by lazy { MainScope() }
    private val okHttpClient by lazy { OkHttpClient() }
    private var mCurrentBean: DownloadFileBean? = null
    private val buf by lazy { ByteArray(1024) }
    private var listener: IDownloadCallback? = null
    /**
     * Stop flag polled on each loop pass in onResponse; start swaps in a fresh false and cancelAll
     * a fresh true instead of setting the existing object.
     */
    private var isFinish = AtomicBoolean(false)

    private var status = Type_Default

    companion object {
        const val Type_Default = 0
        const val Type_Downloading = 1
        const val Type_Success = 2
        const val Type_Failed = 3
    }



    fun start() {
        // Reset first so that an earlier cancelAll does not stop downloads started now.
        isFinish = AtomicBoolean(false)
        // A new job is launched only when there is none yet or the previous one is no longer active.
        if (mDownloadJob != null) {
            if (mDownloadJob?.isActive == true) return
        }
        Log.e("android-solleza", "download : ============1")

        // The job ends once every queued request is enqueued, not when downloads finish, so
        // isActive covers only the draining of the queue.
        mDownloadJob = mScope.launch(Dispatchers.IO) {
            mutex.withLock {
                // An empty list ends the job before removeAt(0), which throws on an empty list.
                if (fileList.isEmpty()) return@launch
            }

            // Take queued files one by one and enqueue a request for each until the list is empty
            while (true) {
                mutex.withLock {
                    mCurrentBean = fileList.removeAt(0)
                }

                val request = Request.Builder().url(mCurrentBean?.fileUrl!!)
                    .tag(DownloadFileBean::class.java, mCurrentBean).build()
                // enqueue returns at once; the body is read later on an OkHttp thread.
                okHttpClient.newCall(request).enqueue(this@DownloadFileThread)


                mutex.withLock {
                    if (fileList.isEmpty()) return@launch
                }
            }
        }
    }

    fun addFile(bean: DownloadFileBean?, isReplace: Boolean = false): Boolean {
        // The bean is added asynchronously on the main dispatcher, so it may not be in the list
        // yet when this returns.
        mScope.launch(Dispatchers.Main) {
            if (bean == null) return@launch
            mutex.withLock {
                fileList.add(bean)
            }
        }
        // Returns true in every case, including a null bean that queues nothing.
        return true
    }


    fun stop() {
        // Cancels only the draining job; requests already enqueued keep running and isFinish is
        // untouched, unlike cancelAll.
        if (mDownloadJob?.isActive == true) {
            mDownloadJob?.cancel()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.e("android-solleza", "onResponse: ${e.message}")
        // The client hears the end of a failed request too; the file that it looks for is missing.
        listener?.onFinish(call.request().tag(DownloadFileBean::class.java))
    }

    override fun onResponse(call: Call, response: Response) {
        // onResponse works on the bean tagged on its own request.
        val mCurrentBean = call.request().tag(DownloadFileBean::class.java) ?: return
        val buf = ByteArray(1024)

        var isSuccess = false
        // Paths are plain concatenation, so localPath needs a trailing separator: "/data/x/" plus
        // "a.tmp" gives "/data/x/a.tmp".
        val mTempFile = File(mCurrentBean?.localPath + mCurrentBean?.tempName)
        val mRealFile = File(mCurrentBean?.localPath + mCurrentBean?.fileName)
        var `is`: InputStream? = null
        var fileOutputStream: FileOutputStream? = null


        try {
            `is` = response.body?.byteStream()
            // OkHttp reports -1 when the server sends no length.
            mCurrentBean?.fileSize = response.body?.contentLength() ?: 0
            Log.e("android-solleza", "onResponse: ${mCurrentBean?.fileSize}")

            fileOutputStream = FileOutputStream(mTempFile)

            var total: Long = 0

            while (!isFinish.get()) {
                val len = `is`?.read(buf) ?: -1
                if (len != -1) {
                    fileOutputStream.write(buf, 0, len)
                    total += len.toLong()
                    fileOutputStream.flush()
                    mCurrentBean?.downloadSize = total
                    if (mCurrentBean?.fileSize == null || mCurrentBean?.fileSize == 0L) {
                        mCurrentBean?.percent = 0f
                    } else {
                        // percent is a fraction, not a percentage: 512 of 2048 bytes gives 0.25.
                        mCurrentBean?.percent = (mCurrentBean!!.downloadSize / (mCurrentBean!!.fileSize * 1.0)).toFloat()
                    }
                    listener?.onProgress(mCurrentBean)
                } else {
                    break
                }
            }
            // A loop ended by cancelAll counts as failure, leaving the temp file with no finish
            // callback.
            isSuccess = isFinish.get().not()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed read or write leaves no partial temp file, and the client hears the end.
            mTempFile.delete()
            listener?.onFinish(mCurrentBean)
        } finally {
            try {
                `is`?.close()
            } catch (ignored: IOException) {
            }
            try {
                fileOutputStream?.close()
            } catch (ignored: IOException) {
            }
        }

        try {
            // renameTo signals failure by returning false, which also suppresses onFinish.
            if (isSuccess) {
                isSuccess =
                    mTempFile.renameTo(mRealFile)
            }
        } catch (e: java.lang.Exception) {
        }

        Log.e("android-solleza", "cancelAll: isSuccess=${isSuccess}")

        // Here onFinish marks success; failures reach it through the catch block or onFailure.
        if (isSuccess) listener?.onFinish(mCurrentBean)
    }

    fun setListener(listener: IDownloadCallback?) {
        this.listener = listener
    }

    fun cancelAll() {
        Log.e("android-solleza", "cancelAll: ")
        // Running onResponse loops see the new flag at their next check and stop.
        isFinish = AtomicBoolean(true)
        mDownloadJob?.cancel()
    }
}
