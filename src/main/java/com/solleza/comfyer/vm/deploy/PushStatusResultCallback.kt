/*
 * Links the SDK's push-status result callback to a suspended coroutine. On success it logs the
 * bean as JSON and then branches on isPushEnable. A value of "0" posts false to all three
 * alarm-message results (system, family and notification) and fails the continuation with
 * DataErrorException, so the caller's error path runs. Any other value resumes with status 200 and
 * the raw isPushEnable string as data. SDK errors resume with TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.google.gson.Gson
import com.solleza.hw.core.error.DataErrorException
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.push.PushStatusBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class PushStatusResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>,
    private val viewModel: MsgNotificationSettingViewModel
) :
    IThingResultCallback<PushStatusBean> {

    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: PushStatusBean) {
        LogUtils.e(
            "getDevicePushStatus->  result= ".plus(
                Gson().toJson(result)
            )
        )
        result.run {
            // This is a string comparison, so null or any other value, for example "1", goes to
            // the else branch.
            if (isPushEnable == "0") {
                // 设备的消息通知全部关闭了
                viewModel.getSystemAlarmMsgResult.postValue(ResponseBean<Boolean>().also {
                    it.status = 200
                    it.data = false
                })
                viewModel.getFamilyAlarmMsgResult.postValue(ResponseBean<Boolean>().also {
                    it.status = 200
                    it.data = false
                })
                viewModel.getNotificationAlarmMsgResult.postValue(ResponseBean<Boolean>().also {
                    it.status = 200
                    it.data = false
                })

                // The three results are posted before this line, so observers get the off state
                // even though the coroutine ends in failure.
                continuation.resumeWithException(DataErrorException("", ""))
            } else {
                safeResume(
                    continuation,
                    ResponseBean<String>().also {
                        it.status = 200
                        it.data = isPushEnable
                    }
                )
            }
        }
    }
}
