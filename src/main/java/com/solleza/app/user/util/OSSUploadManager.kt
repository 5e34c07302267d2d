/*
 * Uploads a batch of local files to an OSS bucket through one lazily built client that uses the
 * bean's STS credentials. Each path gets its own asynchronous put, with progress forwarded by
 * index. A list and counter, locked on the list, collect successful keys until completions equal
 * the path count.
 */
package com.solleza.app.user.util

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.solleza.hw.data.bean.AliyunOsInfoBean

class OSSUploadManager(private val context: Context, aliyunOsInfoBean: AliyunOsInfoBean) {

    /**
     * Built on the first upload, so the bean's host and credentials are read then. Up to five
     * requests run at once, and each is retried at most twice.
     */
    private val ossClient: OSSClient by lazy {
        val credentialProvider = OSSStsTokenCredentialProvider(aliyunOsInfoBean.ossAccessKeyId, aliyunOsInfoBean.accessKeySecret, aliyunOsInfoBean.signature)
        val config = ClientConfiguration().apply {
            connectionTimeout = 15000
            socketTimeout = 15000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }
        OSSLog.enableLog()
        OSSClient(context, aliyunOsInfoBean.host, credentialProvider, config)
    }

    fun uploadMultipleFiles(
        filePaths: List<String>,
        bucketName: String,
        onProgress: (index: Int, progress: Int) -> Unit,
        onSuccess: (List<String>) -> Unit,
        onError: (error: String) -> Unit
    ) {
        // Keys are added in completion order, not input order.
        val uploadResults = mutableListOf<String>()
        var completedTasks = 0

        // An empty list starts no requests and invokes no callback.
        filePaths.forEachIndexed { index, filePath ->
            val objectKey = "uploads/${System.currentTimeMillis()}_${index}.jpg"
            val request = PutObjectRequest(bucketName, objectKey, filePath).apply {
                // Progress is a whole percentage: 512 of 2048 bytes gives 25.
                progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                    val progress = (currentSize.toFloat() / totalSize.toFloat() * 100).toInt()
                    onProgress(index, progress)
                }
            }

            ossClient.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    // The key and count change under one lock, so only one callback sees the final
                    // count and reports the list.
                    val allDone = synchronized(uploadResults) {
                        uploadResults.add(objectKey)
                        completedTasks++
                        completedTasks == filePaths.size
                    }
                    // Report success only once every file has been uploaded
                    if (allDone) {
                        onSuccess(uploadResults)
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Failures are not counted, so after any failure the batch never reaches
                    // onSuccess. The client error message is preferred over the service one.
                    onError("Upload failed for file $filePath: ${clientException?.message ?: serviceException?.message}")
                }
            })
        }
    }
}
