/*
 * Uploads local files concurrently as multipart form posts to the storage host in osInfoBean, then
 * emits one list of resulting URLs. Each path runs in its own async child. A failed or throwing
 * upload becomes null and is dropped, so the emitted list may be shorter than filePath but keeps
 * its order. Emission happens once, after every upload has finished.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.AliyunOsInfoBean
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class UploadFileFlow(
    private val filePath: ArrayList<String>,
    private val osInfoBean: AliyunOsInfoBean,
    private val userID: String,
    private val viewModel: FeedBackViewModel
) {

    suspend fun invoke(
        collector: FlowCollector<List<String>>
    ) {
        // coroutineScope returns only after all async children finish, and map plus awaitAll keeps
        // input order. For example, paths [a, b, c] with b failing give [urlA, urlC], and an empty
        // filePath emits an empty list.
        val details = coroutineScope {
            filePath.map { pathIt ->
                async {
                    try {
                        val imgFile = File(pathIt)
                        if (!imgFile.exists()) {
                            LogUtils.e("imgFile.exists()=false,$pathIt")
                        }
                        val type = AppUtils.getInstance().getMimeType(imgFile)
                        val fileBody =
                            imgFile.asRequestBody("$type".toMediaTypeOrNull())
                        LogUtils.e("localFilePath imgFile.name->" + imgFile.name)
                        val filePart = MultipartBody.Part.createFormData("file", imgFile.name, fileBody)
                        val formDataMap = HashMap<String, RequestBody>()
                        val fileName = "multipart/form-data".toMediaTypeOrNull()
                        formDataMap["name"] = imgFile.name.toRequestBody(fileName)
                        formDataMap["policy"] = osInfoBean.policy.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        formDataMap["OSSAccessKeyId"] = osInfoBean.ossAccessKeyId.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        formDataMap["success_action_status"] = "200".toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        formDataMap["signature"] = osInfoBean.signature.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        // The key joins dir, userID, the current millis and the file name, so dir
                        // "fb/", user "42", time 123 and "a.jpg" give "fb/42_123_a.jpg".
                        val fileKey =
                            osInfoBean.dir + this@UploadFileFlow.userID + "_" + System.currentTimeMillis() + "_" + imgFile.name
                        formDataMap["key"] = fileKey.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val response = viewModel.mAliyunUploadRetrofitClient
                            .aliYunUploadRepresentationFile(osInfoBean.host.toString(),formDataMap, filePart)

                        // A null response throws here and is caught below, so it counts as a
                        // failed upload just like a non-success status.
                        if (response!!.isSuccessful) {
                            // The URL is the host plus the same key sent in the form.
                            val url = "${osInfoBean.host}/$fileKey"
                            LogUtils.e("upload result $response: ")

                            return@async url
                        } else {

                            return@async null


                        }
                    } catch (e: Exception) {
                        // Absorbing the exception into null keeps one failing file from cancelling
                        // its sibling uploads in the shared scope.
                        LogUtils.e("upload error for $pathIt: ${e.message}")
                        return@async null
                    }
                }
            }.awaitAll().filterNotNull() // Filter out failed uploads
        }
        // The collector receives only the successful URLs, exactly once per invoke.
        collector.emit(details)
        LogUtils.e("details size: ${details.size}, details: ${details}")
    }
}
