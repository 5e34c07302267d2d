/*
 * Passes upload progress to the model: each percentage that NewProgressRequestBody reports is
 * logged and posted to mUploadLogProgress as a status 0 response.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.NewProgressRequestBody
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceFileBean

internal class UploadLogProgressCallback(private val model: UserInfoViewModel) : NewProgressRequestBody.UploadCallbacks {
    override fun onProgressUpdate(percentage: Int) {
        LogUtils.e("onProgressUpdate: $percentage")
        // Status 0 marks a progress update. It differs from 200 (finished), -1 (error) and -2
        // (failed upload), which are posted elsewhere in this package.
        model.mUploadLogProgress.postValue(ResponseBean<ServiceFileBean>().apply { status = 0; data = ServiceFileBean(percentage) })
    }
}
