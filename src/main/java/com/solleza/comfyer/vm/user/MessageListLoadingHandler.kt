/*
 * Start handler for the message list flow. When showLoading is true, it posts a LoadingChangeBean
 * to the view model's showDialog holder. Otherwise it does nothing.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 消息列表loading处理
 */
internal class MessageListLoadingHandler(private val showLoading: Boolean,private val model: MessageCenterViewModel,private val msgType: Int) : suspend (FlowCollector<ResponseBean<MessageListBean>>)->Unit{
    override suspend fun invoke(collector: FlowCollector<ResponseBean<MessageListBean>>) {
        if(showLoading)
            model.loadingChange.showDialog.value=LoadingChangeBean().apply {
                // The flag appends msgType, so type 1 gives requestMessageReportListByType1.
                flag= "requestMessageReportListByType$msgType"
            }
    }
}
