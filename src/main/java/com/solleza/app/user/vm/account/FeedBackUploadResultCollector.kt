/*
 * Second stage of the submission: given the upload-info response from the first stage, it uploads
 * the local files when the response allows it and emits one feedback bean downstream in every
 * case.
 */
package com.solleza.app.user.vm.account

import com.google.gson.Gson
import com.solleza.app.user.util.OSSUploadAsyncManager
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.AliyunOsInfoBean
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class FeedBackUploadResultCollector<T : ResponseBean<AliyunOsInfoBean>?>(
    private val collector: FlowCollector<FeedBackBean>,
    private val submitBean: FeedBackBean,
    private val model: FeedBackViewModel,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        if (value != null) {
            // Upload happens only for status 200 with data and a non-empty file list; for example,
            // status 200 with an empty list falls to the else branch and forwards submitBean
            // unchanged.
            if (value.status == 200 && value.data != null && !submitBean.localFilePath.isNullOrEmpty()) {

                val uploader =
                    OSSUploadAsyncManager(
                        model.mContext!!.applicationContext,
                        value.data!!
                    )
                val uploadFile = uploader.uploadMultipleFilesAsyncWithException(
                    submitBean.localFilePath!!,
                    value.data!!, submitBean.tuyaUserId ?: "0"
                )
                // Results are appended to the existing fileUrls list; if that list is null,
                // nothing is added.
                for (uploadedFile in uploadFile) {
                    submitBean.fileUrls?.add(uploadedFile)
                }
                LogUtils.e("Upload success: uploadFile->${Gson().toJson(uploadFile)}")
                collector.emit(submitBean)


            } else {
                // Status 201 sends a fresh empty FeedBackBean instead of submitBean; any other
                // status forwards submitBean without uploaded URLs.
                if (value.status == 201) {
                    collector.emit(FeedBackBean())
                } else {
                    collector.emit(submitBean)
                }

            }

        } else {
            // Null arrives when the first stage found no local files, so submitBean goes on as is.
            collector.emit(submitBean)
        }
    }


}
