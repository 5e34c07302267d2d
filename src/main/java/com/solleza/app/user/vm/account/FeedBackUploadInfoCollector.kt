/*
 * First stage of a feedback submission: for each upstream value, which is itself ignored, it
 * checks submitBean for local files, fetches upload info from the server when there are any, and
 * emits that response downstream, otherwise null.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.AliyunOsInfoBean
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class FeedBackUploadInfoCollector<T : FeedBackBean?>(
    private val collector: FlowCollector<ResponseBean<AliyunOsInfoBean>?>,
    private val submitBean: FeedBackBean,
    private val model: FeedBackViewModel,

    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null file list counts as zero files and takes the else branch.
        if ((submitBean.localFilePath?.size ?: 0) > 0) {
            val api = model.mUserInfoApi
            val url = "https://${model.serviceUrl}/server/fourG/oss/getComfyerSignatureOssUpload"
            val requestAliyunOsInfo = api.requestAliyunOsInfo( url)
            LogUtils.e("requestAliyunOsInfo= $requestAliyunOsInfo")
            // A null response and a response with null data both count as failure, and throwing
            // stops collection so no upload follows.
            if (requestAliyunOsInfo?.data == null) {
                throw TuyaErrorException(
                    "-1001",
                    "获取上传信息失败,重新提交"
                )
            }
            collector.emit(requestAliyunOsInfo)
        } else {
            // Nothing to upload, so no upload credentials are needed
            collector.emit(null)
        }
    }
}
