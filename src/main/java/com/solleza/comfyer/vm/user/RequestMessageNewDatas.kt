/*
 * Asks the home SDK whether new messages exist and delivers the answer to MessageCenterViewModel.
 * Each value from requestMessageNewDatasSource starts one SDK request, whose callback is turned
 * into a suspending result. Errors go to requestMessageNewDatasError, the start hook runs first,
 * and when showLoading is true, completion dismisses the "getMsNew" dialog.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun requestMessageNewDatas(showLoading: Boolean, model: MessageCenterViewModel) {
    // The source runs on IO, the transform below runs on Main through the later flowOn, and
    // collection stays in the caller's context.
    flow(requestMessageNewDatasSource(showLoading)).flowOn(Dispatchers.IO)
        .transform {
            // Each upstream value waits here until the SDK calls back. Success becomes a
            // ResponseBean with code "0", and failure becomes an ApiException carrying the SDK
            // code and message.
            emit(suspendCancellableCoroutine<ResponseBean<MessageHasNew>> { cont ->
                ThingHomeSdk.getMessageInstance()
                    .requestMessageNew(object : IThingResultCallback<MessageHasNew> {
                        override fun onSuccess(bean: MessageHasNew) {
                            CoroutineScope(Dispatchers.IO).launch {
                                cont.resumeIfActive(
                                    ResponseBean(
                                        "0",
                                        "SUCCESS",
                                        bean
                                    )
                                )//转换成功 回调result
                            }
                        }

                        override fun onError(code: String, error: String) {
                            CoroutineScope(Dispatchers.IO).launch {
                                cont.resumeExceptionIfActive(ApiException(code, error))//抛出异常
                            }
                        }

                    })
            })
        }.flowOn(Dispatchers.Main)
        .catch(requestMessageNewDatasError(model))//捕获中间操作符和 中间操作符采集操作符之前出现的异常
        .onStart(requestMessageNewDatasStart(showLoading, model))//开始
        .onCompletion {
            // onCompletion also runs after an error or a cancellation, so the dialog is dismissed
            // on every outcome.
            if (showLoading)
                model.loadingChange.dismissDialog.postValue(
                    LoadingChangeBean().apply { flag = "getMsNew" }
                ) //结束
        }
        .collect {
            // Each collected ResponseBean is stored directly on the model's result field.
            model.getMsgNewResult.value = it //对应的回调函数 进行 1："成功回调"
        }
}
