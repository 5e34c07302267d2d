/*
 * Connects the SDK's message-centre calls to two result styles. The listener-based calls wrap each
 * SDK callback's outcome in a BusinessResponse and pass it to a Business.ResultListener, tagged
 * with the SDK call's name. requestAllMsgType instead suspends on the SDK callback and emits one
 * ResponseBean through a cold Flow. The three read methods all go through readMessages and differ
 * only in type, source id and listener. No state is kept; each call starts one SDK request.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.user.api.IBooleanCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The message centre's calls to the cloud's message API; each answer comes back through a
 * Business.ResultListener named after the call.
 */
object MessageUtil {

    fun getMessageNewList(listener: Business.ResultListener<MessageHasNew?>) {
        ThingHomeSdk.getMessageInstance().requestMessageNew(object : IThingDataCallback<MessageHasNew> {
            override fun onSuccess(result: MessageHasNew?) {
                // A success is marked true and carries the raw result, which may be null.
                listener.onSuccess(BusinessResponse(true, null, null, "requestMessageNew", result), result, "requestMessageNew")
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                // An error carries the SDK's code and message, and the listener's result is null.
                listener.onFailure(BusinessResponse(errorCode, errorMessage), null, "requestMessageNew")
            }
        })
    }

    /** Marks every message of every kind read. */
    fun clearAllRedMessage(listener: Business.ResultListener<Boolean>) {
        readMessages(0, null, listener)
    }

    /** Marks every message of one kind read. */
    fun clearRedMessage(type: Int, listener: Business.ResultListener<Boolean>) {
        readMessages(type, null, listener)
    }

    /** Marks the messages of one kind from one source read. */
    fun readMessageByIds(type: Int, msgSrcId: String) {
        // No listener is given, so neither success nor failure of this read is reported.
        readMessages(type, msgSrcId, null)
    }

    fun delMessageWithType(
        type: Int, mIds: List<String>, mSrcIds: List<String>,
        listener: Business.ResultListener<Boolean>
    ) {
        ThingHomeSdk.getMessageInstance().deleteMessageWithType(type, mIds, mSrcIds, object : IBooleanCallback {
            override fun onSuccess() {
                // The result is always true here, because the boolean callback has no value to
                // pass on.
                listener.onSuccess(BusinessResponse(true, null, null, "deleteMessageWithType", true), true, "deleteMessageWithType")
            }

            override fun onError(code: String?, error: String?) {
                // A failure reports false, with the error's code and message.
                listener.onFailure(BusinessResponse(code, error), false, "deleteMessageWithType")
            }
        })
    }

    /** One page of messages of msgType from offset pageNo, status 200 or -1, passed through transform. */
    fun <R> requestAllMsgType(
        pageNo: Int, pageSize: Int, msgType: MessageType,
        transform: (ResponseBean<MessageListBean>) -> R
    ): Flow<R> = flow {
        // The flow is cold, so each collection makes a new SDK request. The collector suspends
        // until a callback resumes the continuation, and transform runs on the answer before it is
        // emitted.
        emit(transform(suspendCancellableCoroutine { continuation ->
            ThingHomeSdk.getMessageInstance().getMessageListByMsgType(pageNo, pageSize, msgType,
                object : IThingDataCallback<MessageListBean> {
                    override fun onSuccess(result: MessageListBean?) {
                        continuation.safeResume(ResponseBean<MessageListBean>().apply {
                            status = 200
                            // result may be null, and status is still 200 then.
                            data = result
                        })
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        continuation.safeResume(ResponseBean<MessageListBean>().apply {
                            status = -1
                            // Only the message is kept and errorCode is dropped, so callers can
                            // tell a failure only by status -1.
                            message = errorMessage
                        })
                    }
                })
        }))
    }

    /**
     * listener is nullable so that readMessageByIds can read without reporting; the ?. calls then
     * make both callbacks do nothing.
     */
    private fun readMessages(type: Int, msgSrcId: String?, listener: Business.ResultListener<Boolean>?) {
        ThingHomeSdk.getMessageInstance().readMessages(type, msgSrcId, object : IThingDataCallback<Boolean> {
            override fun onSuccess(result: Boolean?) {
                // The listener always gets true; the SDK's own Boolean goes only into the
                // BusinessResponse.
                listener?.onSuccess(BusinessResponse(true, null, null, "readMessages", result), true, "readMessages")
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                listener?.onFailure(BusinessResponse(errorCode, errorMessage), false, "readMessages")
            }
        })
    }
}
