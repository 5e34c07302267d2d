/*
 * Uploads local files to an OSS bucket and returns one result or URL per file. One OSSClient is
 * built lazily from the constructor's bean, which supplies the endpoint and keys. The bean passed
 * to each call supplies the bucket, directory and host. uploadMultipleFilesAsync runs
 * uploadSingleFileSync concurrently for each path, on the IO dispatcher.
 * uploadMultipleFilesAsyncWithException turns any failed result into one thrown Exception.
 */
package com.solleza.app.user.util

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.AliyunOsInfoBean
import com.solleza.hw.data.bean.UploadResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

/**
 * 用于进行OSS 文件上传
 *
 * 描述：协程方法上传：目前有内部实体类异常抛出方法，有外抛述异常方法
 */

class OSSUploadAsyncManager(
    private val context: Context,
    aliyunOsInfoBean: AliyunOsInfoBean // 用于初始化 OSSClient
) {
    // OSSClient 懒加载，使用传入的 bean 参数来初始化
    internal val ossClient: OSSClient by lazy {
        // The client is created only on first access, so beans passed to later calls never change
        // its endpoint or keys.
        val credentialProvider = OSSPlainTextAKSKCredentialProvider(
            aliyunOsInfoBean.ossAccessKeyId,
            aliyunOsInfoBean.accessKeySecret
        )

        val conf = ClientConfiguration().apply {
            // Both timeouts are in milliseconds, so 15 * 1000 gives 15 seconds each.
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }

        OSSLog.enableLog()
        OSSClient(context, aliyunOsInfoBean.endpoint, credentialProvider, conf)
    }

    /**
     * 异步上传多个文件
     */
    suspend fun uploadMultipleFilesAsync(
        list: ArrayList<String>,
        bean: AliyunOsInfoBean,
        userID: String
    ): List<UploadResult> = coroutineScope {
        // 创建所有异步上传任务
        val uploadJobs = list.mapIndexed { index, filePath ->
            async {
                // The index keeps object names distinct within one batch even when several uploads
                // read the same millisecond timestamp.
                uploadSingleFileSync(filePath, bean, index, userID)
            }
        }

        // 等待所有任务完成
        uploadJobs.awaitAll()
    }


    /**
     * 使用异常类，统一返回异常消息
     */
    suspend fun uploadMultipleFilesAsyncWithException(
        list: ArrayList<String>,
        bean: AliyunOsInfoBean,
        userID: String
    ): List<String> {
        try {
            val results = uploadMultipleFilesAsync(list, bean, userID)
            // 检查是否有失败的上传
            val failedUploads = results.filter { !it.success }
            if (failedUploads.isNotEmpty()) {
                val errorMessages = failedUploads.joinToString("; ") { result ->
                    result.errorMessage.toString()
                }
                // Messages from all failed uploads are joined with "; " into one exception, so the
                // URLs of uploads that succeeded in the same batch are not returned.
                throw Exception(errorMessages)
            }

            return results.filter { it.success }.map { "${bean.host}/${it.fileName}" }


        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so the caller's coroutine is cancelled instead of
            // getting an upload error.
            throw e
        } catch (e: Exception) {
            // Any other exception, including an UnknownHostException from a single upload, is
            // rethrown as a plain Exception that keeps only its message.
            throw Exception(e.message.toString())
        }
    }


    /**
     * 真正上传文件
     */
    suspend fun uploadSingleFileSync(
        filePath: String,
        bean: AliyunOsInfoBean,
        index: Int,
        userID: String // 接收用户ID
    ): UploadResult = withContext(Dispatchers.IO) {
        // 生成包含用户ID的唯一文件名
        val timeStamp = System.currentTimeMillis()
        // With dir "img/", userID "42", timestamp 1000 and index 0, this gives
        // "img/42_1000_0.jpg"; the name always ends in .jpg, whatever the source file is.
        val fileName = "${bean.dir}${userID}_${timeStamp}_$index.jpg"
        val putRequest = PutObjectRequest(bean.bucket, fileName, filePath)

        try {
            val result = ossClient.putObject(putRequest)

            LogUtils.e("ossClient.putObject(putRequest)->${result}")

            UploadResult(
                fileName = fileName,
                success = true,
                filePath = filePath
            )
        } catch (e: UnknownHostException) {
            // A host lookup failure is not recorded as one failed result; it propagates and fails
            // the whole coroutineScope batch.
            throw e
        } catch (e: Exception) {
            UploadResult(
                fileName = fileName,
                success = false,
                errorMessage = e.message,
                filePath = filePath
            )
        }
    }
}
