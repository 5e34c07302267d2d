/*
 * Adapts the SDK's message list callback to a suspended coroutine. Both outcomes hand the
 * continuation a ResponseBean through safeResume, so the caller checks status instead of catching
 * an exception.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageListBean
import kotlinx.coroutines.CancellableContinuation

class MessageListCallback(private val continuation : CancellableContinuation<ResponseBean<MessageListBean>>,private val msgType: Int) :
    IThingDataCallback<MessageListBean?> {
    /**
     * A failure maps to status -1 with no data. errorCode is dropped, and only errorMsg is logged.
     */
    override fun onError(errorCode: String?, errorMsg: String?) {
        LogUtils.e("requestMessageReportListByType error->"+errorMsg)
        safeResume(continuation, ResponseBean<MessageListBean>().apply {
            status = -1
        })
    }

    /**
     * A success carries status 200, the requested msgType as its code, and the result, which may
     * be null.
     */
    override fun onSuccess(result: MessageListBean?) {
        LogUtils.e("requestMessageReportListByType onSuccess->"+Gson().toJson(result))
        safeResume(continuation, ResponseBean<MessageListBean>().apply {
            code=msgType
            status = 200
            data=result
        })
    }

}
