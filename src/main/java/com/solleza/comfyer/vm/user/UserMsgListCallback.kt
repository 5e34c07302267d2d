/*
 * Adapts the SDK's result callback for the alarm message list into resuming a suspended coroutine.
 * It hands back a ResponseBean with status 200 and the list, or status -1.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean

import kotlinx.coroutines.CancellableContinuation

class UserMsgListCallback(private val continuation: CancellableContinuation<ResponseBean<ArrayList<CameraMessageBean>>>) :
    IThingResultCallback<List<CameraMessageBean>> {
    /**
     * The error code and message are dropped, so the caller only sees status -1.
     */
    override fun onError(code: String?, error: String?) {
        val bean: ResponseBean<ArrayList<CameraMessageBean>> = ResponseBean()
        bean.status = -1
        safeResume(continuation, bean)
    }

    override fun onSuccess(result: List<CameraMessageBean>?) {
        // Logs the full result as JSON before resuming the coroutine.
        LogUtils.e("getUserMsgList->" + Gson().toJson(result))
        val bean: ResponseBean<ArrayList<CameraMessageBean>> = ResponseBean()
        bean.status = 200
        // A null list or a non-ArrayList from the SDK is copied into a new ArrayList.
        bean.data = result as? ArrayList<CameraMessageBean> ?: ArrayList(result.orEmpty())
        safeResume(continuation, bean)
    }
}
