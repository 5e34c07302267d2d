/*
 * Fetches a page of alarm detection messages for one device and publishes the outcome to
 * getMsgListResult. A start flow on the main dispatcher drives a callback-based request, and the
 * outer chain is bounded by AppConfig.FLOW_TIMEOUT. Any failure, including the timeout, becomes a
 * status -1 response.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 获取告警记录 (通知)
 */
suspend fun DeviceLiveMessageListViewModel.loadAlarmDetectionMessages(
    showLoading: Boolean,
    devId: String,
    startTime: Int,
    endTime: Int,
    msgCodes: Array<String>,
    offset: Int,
    limit: Int
) {
    val loadStartFlow = flow(alarmDetectionLoadingBlock(showLoading)).flowOn(Dispatchers.Main)
    flow {
        loadStartFlow.collect {
            // The continuation goes to alarmDetectionCallback, which must resume it. If
            // mTyCameraMessage is null no request is sent, and only the timeout ends the wait.
            val result = suspendCancellableCoroutine<ResponseBean<MessageListBean>> {
                mTyCameraMessage?.getAlarmDetectionMessageList(
                    devId,
                    startTime,
                    endTime,
                    msgCodes,
                    offset,
                    limit,
                    alarmDetectionCallback(it)
                )
            }
            emit(result)
        }
    }.flowOn(Dispatchers.Main)
        .timeout(AppConfig.FLOW_TIMEOUT)
        .catch {
            // Only TuyaErrorException supplies a code and message. Other errors, such as the
            // timeout, leave both fields unset.
            val errResp = ResponseBean<MessageListBean>().apply { status = -1 }
            if (it is TuyaErrorException) {
                errResp.msgCode = it.errorCode
                errResp.message = it.errorMessage
            }
            getMsgListResult.value = errResp
        }
        .onStart {
            // onStart runs before upstream collection, so the dialog appears before the request is
            // made.
            if (showLoading) loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "getAlarmDetectionMessageList" }
        }
        .onCompletion {
            // onCompletion runs after success, failure or cancellation, so the dialog with this
            // flag is dismissed on each path.
            if (showLoading) loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "getAlarmDetectionMessageList" })
        }
        .collect {
            getMsgListResult.value = it
        }
}
