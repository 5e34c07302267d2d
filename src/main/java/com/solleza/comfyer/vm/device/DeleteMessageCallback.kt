/*
 * Turns a boolean success/error callback from the camera message SDK into the result of a
 * suspended coroutine. onSuccess resumes it through safeResume with a status-200 ResponseBean
 * whose DelResultBean echoes the constructor's type, selection flag and id lists; onError resumes
 * it with status -1 and no data.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.user.api.IBooleanCallback

import kotlinx.coroutines.CancellableContinuation

/**
 * Tuya callback for batch message deletion.
 */
internal class DeleteMessageCallback(
    private val continuation: CancellableContinuation<ResponseBean<DelResultBean>>,
    private val msgType: Int,
    private val signSelect: Boolean,
    private val mIds: List<String>,
    private val mSrcIds: List<String>,
) : IBooleanCallback {

    override fun onSuccess() {
        val delResultBean = DelResultBean().apply {
            type = msgType
            sigSelect = signSelect
            ids = mIds
            srcIds = mSrcIds
        }
        LogUtils.e("deleteMessageWithType success->" + Gson().toJson(delResultBean))
        continuation.safeResume(ResponseBean<DelResultBean>().apply {
            status = 200
            data = delResultBean
        })
    }

    /**
     * The code and error text are only logged, so the caller sees status -1 for every failure and
     * cannot tell the causes apart.
     */
    override fun onError(code: String?, error: String?) {
        LogUtils.e("getMessageListByMsgType error->$error")
        continuation.safeResume(ResponseBean<DelResultBean>().apply { status = -1 })
    }
}
