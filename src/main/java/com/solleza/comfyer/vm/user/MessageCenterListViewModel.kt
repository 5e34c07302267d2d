/*
 * Fetches one page of messages of a given type from the home SDK and publishes the outcome through
 * LiveData, optionally wrapped in a loading dialog. A flow first waits out the loading delay on
 * IO, then turns the SDK callback into a suspending call on Main. The result, or a failure status,
 * lands in getMsgListResult. Showing and dismissing the dialog share one flag built from the
 * message type.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class MessageCenterListViewModel : BaseViewModel() {

    /**
     * Success carries status 200 with data, and failure carries status -1 without data, so
     * observers must check status before reading data.
     */
    val getMsgListResult = MutableLiveData<ResponseBean<MessageListBean>>()

    fun requestMessageListByType(
        offset: Int,
        limit: Int,
        msgType: MessageType,
        showLoading: Boolean = true,
    ) {
        // If lifecycleScope is null, nothing is requested and nothing is posted.
        lifecycleScope?.launch {
            flow {
                // The single emitted 0 only triggers the transform below.
                if (showLoading) delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                // Both SDK callbacks resume through safeResume.
                emit(suspendCancellableCoroutine {
                    ThingHomeSdk.getMessageInstance()
                        .getMessageListByMsgType(offset, limit, msgType, object : IThingDataCallback<MessageListBean> {
                            override fun onError(code: String?, error: String?) {
                                LogUtils.e("getMessageListByMsgType error->$error")
                                it.safeResume(ResponseBean<MessageListBean>().apply {
                                    status = -1
                                })
                            }

                            override fun onSuccess(messageListBean: MessageListBean?) {
                                LogUtils.e("getMessageListByMsgType onSuccess->${Gson().toJson(messageListBean)}")
                                it.safeResume(ResponseBean<MessageListBean>().apply {
                                    status = 200
                                    data = messageListBean
                                })
                            }

                        })
                })
            }.flowOn(Dispatchers.Main).catch {
                // This catches exceptions thrown upstream, such as from the SDK call, and reports
                // them as status -1.
                getMsgListResult.value = ResponseBean<MessageListBean>().apply {
                    status = -1
                }
            }.onStart {
                if (showLoading)
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        // Dismissal below builds the same flag from the same msgType, so it pairs
                        // with this show.
                        flag = "getMessageCenterList" + msgType
                    }
            }.onCompletion {
                if (showLoading)
                    // onCompletion also runs after an error or cancellation, so the dialog is
                    // dismissed in those cases too.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        flag = "getMessageCenterList" + msgType
                    })
            }.collect {
                getMsgListResult.value = it
            }
        }
    }

}
