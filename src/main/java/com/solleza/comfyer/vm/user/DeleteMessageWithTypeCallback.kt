/*
 * Turns the boolean callback of a delete request into the result of a suspended coroutine: status
 * -1 on error, or status 200 with a DelResultBean on success.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.user.api.IBooleanCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * The type, selection flag and both id lists are not sent anywhere; they are only copied into the
 * success result.
 */
internal class DeleteMessageWithTypeCallback(
    private val msgType: Int,
    private val continuation: CancellableContinuation<ResponseBean<DelResultBean>>,
    private val signSelect: Boolean,
    private val mIds: List<String>,
    private val mSrcIds: List<String>,
) : IBooleanCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("getMessageListByMsgType error->$error")
        // The error code and message are only logged; the caller sees status -1 and no data.
        continuation.safeResume(ResponseBean<DelResultBean>().apply {
            status = -1
        })
    }

    override fun onSuccess() {
        // The constructor values are echoed back unchanged, e.g. msgType 3 with two ids gives type
        // 3 and those same ids.
        val delResultBean = DelResultBean().apply {
            type = msgType
            sigSelect = signSelect
            ids = mIds
            srcIds = mSrcIds
        }
        LogUtils.e("deleteMessageWithType msgType=$msgType,onSuccess->delResultBean=${Gson().toJson(delResultBean)}")
        continuation.safeResume(ResponseBean<DelResultBean>().apply {
            status = 200
            data = delResultBean
        })
    }
}
