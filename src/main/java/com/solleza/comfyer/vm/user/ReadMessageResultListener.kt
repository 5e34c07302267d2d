package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlinx.coroutines.CancellableContinuation

/**
 * Logs the read-marking outcome, tagged with type and source id, and resumes the caller with
 * status 200 and the callback's Boolean as data, or with status -1.
 */
class ReadMessageResultListener(
    private val msgType: Int,
    private val msgSrcId: String,
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : Business.ResultListener<Boolean> {

    override fun onFailure(response: BusinessResponse?, success: Boolean?, apiName: String?) {
        LogUtils.e("readMessageList-> onError msgType=${msgType},msgSrcId=${msgSrcId}")
        continuation.safeResume(ResponseBean<Any>().apply {
            status = -1
        })
    }

    override fun onSuccess(response: BusinessResponse?, success: Boolean?, apiName: String?) {
        LogUtils.e("readMessageList onSuccess-> msgType=${msgType},msgSrcId=${msgSrcId}")
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
            data = success
        })
    }
}
