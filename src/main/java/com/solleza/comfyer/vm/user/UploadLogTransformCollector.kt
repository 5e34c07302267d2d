/*
 * Uploads the zip file named by each path it receives, then emits that path to the next collector.
 * The file is wrapped in a body that reports progress, sent as the multipart part "file" with a
 * "userId" form field, and the result is posted to mUploadLogProgress. A 200 response posts status
 * 200 with a finished bean. Any other result posts status -2.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.NewProgressRequestBody
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceFileBean
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class UploadLogTransformCollector(
    private val downstream: FlowCollector<String?>,
    private val model: UserInfoViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // No zip was produced; pass the failure on without uploading
        if (value == null) {
            downstream.emit(null)
            return
        }

        val imgFile = File(value)

        if (!imgFile.exists()) {
            LogUtils.e("imgFile======imgFile=${imgFile} ")
            LogUtils.e("======文件不存在")
        }

        val progressRequestBody = NewProgressRequestBody(
            imgFile,
            "application/zip",
            UploadLogProgressCallback(model)
        )

        val body: HashMap<String, RequestBody> = HashMap()
        // emitZippedUserLog sets model.userId before it emits the path, so this holds the queried
        // uid or "0".
        body["userId"] = model.userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val multipartBodyPart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", imgFile.name, progressRequestBody)

        // A null response or any status other than 200 posts an upload failure (-2).
        val bean =
            model.mServiceApi.uploadUserLog("https://logs.service.example/server/fourG/log/uploadLogFile", body, multipartBodyPart)
                ?.apply {
                    if (status == 200) {
                        model.mUploadLogProgress.postValue(ResponseBean<ServiceFileBean>().apply {
                            status = 200
                            data = ServiceFileBean(100, isFinish = true)
                        })
                    }
                }
        // After a 200 response this test is false, so a path never gets both a success post and a
        // failure post.
        if (bean?.status != 200) {
            model.mUploadLogProgress.postValue(ResponseBean<ServiceFileBean>().apply {
                status = -2
                data = ServiceFileBean(0, false, true)
            })
        }

        LogUtils.e("bean = $bean")
        // The path goes on whether or not the upload worked; the outcome is reported only through
        // mUploadLogProgress.
        downstream.emit(value)
    }
}
