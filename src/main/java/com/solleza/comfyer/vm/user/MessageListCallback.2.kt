/*
 * Bridges the message list callback into a suspended coroutine. Each outcome is wrapped in a
 * ResponseBean and resumes the waiting continuation through safeResume.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.CancellableContinuation

class MessageListCallback(
    private val continuation: CancellableContinuation<ResponseBean<MessageListBean>>,
    private val msgType: MessageType
) : IThingDataCallback<MessageListBean> {

    override fun onError(errorCode: String?, errorMsg: String?) {
        LogUtils.e("getMessageListByMsgType error->${errorMsg}")
        val entity = ResponseBean<MessageListBean>().apply {
            // Status -1 marks failure; the error code and message are only logged.
            status = -1
        }
        continuation.safeResume(entity)
    }

    override fun onSuccess(bean: MessageListBean?) {
        // The whole bean is serialized with Gson just for the log line.
        LogUtils.e("getMessageListByMsgType onSuccess->${Gson().toJson(bean)}")
        val entity = ResponseBean<MessageListBean>().apply {
            // Status 200 marks success, and code records the requested message type's value
            // alongside the list.
            status = 200
            data = bean
            code = msgType.value
        }
        continuation.safeResume(entity)
    }
}
