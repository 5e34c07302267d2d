/*
 * Adapts the SDK result callback to a coroutine continuation: each outcome becomes a ResponseBean
 * passed to safeResume, with status -1 on error or 200 plus a list on success.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import kotlinx.coroutines.CancellableContinuation

internal class AlarmMessageListCallback(
    private val continuation: CancellableContinuation<ResponseBean<ArrayList<CameraMessageBean>?>>
) : IThingResultCallback<List<CameraMessageBean>> {
    /**
     * The SDK error code and message are only dropped here; callers see status -1 with no data
     * set.
     */
    override fun onError(code: String?, error: String?) {
        LogUtils.e("getAlarmDetectionMessageList ->  onError")
        val response = ResponseBean<ArrayList<CameraMessageBean>?>()
        response.status = -1
        continuation.safeResume(response)
    }

    override fun onSuccess(result: List<CameraMessageBean>?) {
        LogUtils.e("getAlarmDetectionMessageList ->  onSuccess= ${result?.size}")
        val response = ResponseBean<ArrayList<CameraMessageBean>?>()
        response.status = 200
        // A null or empty result still yields an empty, non-null list, so a success response
        // always carries data.
        val data = arrayListOf<CameraMessageBean>()
        if (!result.isNullOrEmpty()) {
            data.addAll(result)
        }
        response.data = data
        continuation.safeResume(response)

    }

}
