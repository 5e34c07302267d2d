/*
 * Runs one message deletion as a chain of flows and reports the outcome to the view model. Each
 * value from the trigger flow built by deleteMessageRequest suspends the inner flow on the SDK
 * delete call until DeleteMessageCallback resumes it, and the resulting ResponseBean is then
 * emitted. Start and error handling come from helpers that receive the view model.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 删除消息流程封装：
 * - 触发值在 IO 线程上发出
 * - 在 Main 线程调用 SDK 删除消息，结果写入 delMessageResult
 * - 结束时关闭加载框
 */
internal class DeleteMessageFlow(
    private val mIds: List<String>,
    private val msgType: Int,
    private val mSrcIds: List<String>,
    private val signSelect: Boolean,
    private val model: DeviceLiveMessageListViewModel,
) {
    suspend operator fun invoke() {
        // This flowOn moves only the trigger upstream to IO. The later flowOn keeps the SDK call
        // on Main.
        val requestFlow = flow(deleteMessageRequest()).flowOn(Dispatchers.IO)
        flow {
            requestFlow.collect { _ ->
                val bean = suspendCancellableCoroutine<ResponseBean<DelResultBean>> { cont ->
                    LogUtils.e("deleteMessageWithType pre->" + Gson().toJson(mIds))
                    ThingHomeSdk.getMessageInstance().deleteMessageWithType(msgType, mIds, mSrcIds, DeleteMessageCallback(cont, msgType, signSelect, mIds, mSrcIds))
                }
                emit(bean)
            }
        }
            .flowOn(Dispatchers.Main)
            .catch(deleteMessageCatchHandler(model))
            .onStart(deleteMessageStartHandler(model, msgType))
            .onCompletion {
                // onCompletion also runs after an error or a cancellation, so the dialog keyed by
                // msgType is dismissed in each case.
                model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "deleteMessageWithType" + msgType })
            }
            .collect {
                model.delMessageResult.value = it
            }
    }
}
