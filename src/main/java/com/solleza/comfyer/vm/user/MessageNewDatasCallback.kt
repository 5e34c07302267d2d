/*
 * Turns the SDK's new-message check callback into a result for a suspended coroutine. Either
 * outcome becomes a ResponseBean that is passed to safeResume with the waiting continuation.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation

internal class MessageNewDatasCallback(
    private val continuation: CancellableContinuation<ResponseBean<MessageHasNew>>
) : IThingDataCallback<MessageHasNew> {

    override fun onError(code: String?, error: String?) {
        LogUtils.e("requestMessageNewDatas error->$error")
        // A failure carries status -1 and no data, and the error code is neither logged nor kept.
        safeResume(continuation, ResponseBean<MessageHasNew>().apply {
            status = -1
        })
    }

    override fun onSuccess(mhn: MessageHasNew) {
        LogUtils.e("requestMessageNewDatas onSuccess->${Gson().toJson(mhn)}")
        safeResume(continuation, ResponseBean<MessageHasNew>().apply {
            // Status 200 tells callers this came from onSuccess, not from the -1 set by onError.
            status = 200
            data = mhn
        })
    }
}
