/*
 * Fetches one page of messages for a message source through the SDK's callback API and publishes
 * the outcome to getMsgListResult. A single trigger value, delayed when showLoading is set so the
 * loading animation can play, drives a transform that turns the SDK callback into a suspended
 * ResponseBean. The loading dialog is shown on start and dismissed on completion, both only when
 * showLoading is true. The dismiss flag carries msgType. Exceptions are passed to the view model's
 * catch.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun MessageCenterViewModel.getMessageListByMsgSrcId(
    showLoading: Boolean, offset: Int, msgSrcId: String, limit: Int,
    msgType: Int, encryptImage: Boolean, splitImageKey: Boolean
) {
    // Trigger value; lets the loading animation play before the request starts
    flow<Int> {
        // Without showLoading the trigger is emitted at once, so no time is spent waiting for an
        // animation that is not shown.
        if (showLoading) delay(AppConfig.LOADING_ANIMATION_TIME)
        emit(0)
    }.flowOn(Dispatchers.IO)
        .transform {
            // Suspends until one of the SDK callbacks fires. The flowOn(Dispatchers.Main) below
            // makes the SDK request run on the main thread, while the delay above runs on IO.
            emit(suspendCancellableCoroutine<ResponseBean<MessageListBean>> {

                LogUtils.e("requestMessageReportListByType->offset=$offset,msgSrcId=$msgSrcId")
                ThingHomeSdk.getMessageInstance()
                    .getMessageListByMsgSrcId(offset,limit,msgType,msgSrcId,encryptImage,splitImageKey, object :
                        IThingDataCallback<MessageListBean> {
                        override fun onSuccess(result: MessageListBean?) {
                            // The isActive check keeps a cancelled continuation from being
                            // resumed, for example when collection is cancelled before the SDK
                            // answers.
                            if (it.isActive) {
                                it.resume(ResponseBean<MessageListBean>().apply {
                                    status = 200
                                    data = result
                                })
                            }
                        }

                        // A failure becomes status -1 with no data. errorCode and errorMessage are
                        // not carried into the ResponseBean.
                        override fun onError(errorCode: String?, errorMessage: String?) {
                            if (it.isActive) {
                                it.resume(ResponseBean<MessageListBean>().apply {
                                    status = -1
                                })
                            }
                        }
                    })
            })
        }
        .flowOn(Dispatchers.Main)
        .catch { catch(it) }
        .onStart { if(showLoading){loadingChange.showDialog.postValue("200")} }
        .onCompletion { if (showLoading) loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag="requestMessageReportListByType$msgType" }) }
        .collect {
            // Each response, success or failure, reaches observers here. Status 200 marks success
            // and -1 marks an SDK error.
            getMsgListResult.value = it
        }
}
