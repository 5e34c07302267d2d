/*
 * Adapts the camera-message SDK callback to a suspended coroutine. An error resumes the
 * continuation with a TuyaErrorException. Success copies each CameraMessageBean into a
 * MessageBean, wraps the copies in a MessageListBean and resumes with a ResponseBean whose status
 * is 200.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import com.calverex.smart.sdk.bean.message.MessageBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 报警消息列表回调
 */
class AlarmMessageListCallback(
    private val continuation: CancellableContinuation<ResponseBean<MessageListBean>>,
) : IThingResultCallback<List<CameraMessageBean>> {

    override fun onError(errorCode: String?, errorMsg: String?) {
        LogUtils.e("getAlarmDetectionMessageList ->  onError")
        // The SDK's code and message are passed through unchanged, so the caller of the suspended
        // request sees them in the thrown exception.
        continuation.resumeWithException(TuyaErrorException(errorCode, errorMsg))
    }

    override fun onSuccess(list: List<CameraMessageBean>?) {
        LogUtils.e("getAlarmDetectionMessageList ->  onSuccess= " + list?.size.toString())
        val mList = MessageListBean()
        val temp = arrayListOf<MessageBean>()
        // A null list does not fail: datas becomes an empty list, and the result still resolves
        // with status 200.
        list?.forEach {
            // Only these eleven fields are copied. Any other field of MessageBean keeps its
            // default.
            MessageBean().apply {
                attachPics = it.attachPics
                time = it.time
                dateTime = it.dateTime
                actionURL = it.actionURL
                msgType = it.msgType
                id = it.id
                icon = it.icon
                msgSrcId = it.msgSrcId
                msgCode = it.msgCode
                msgTypeContent = it.msgTypeContent
                msgContent = it.msgContent
            }.apply { temp.add(this) }
        }
        mList.datas = temp
        // The status is set by hand to 200 because the SDK list carries no status of its own.
        continuation.safeResume(ResponseBean<MessageListBean>().apply {
            status = 200
            data = mList
        })
    }

}
