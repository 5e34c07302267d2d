/*
 * Bridges a flow into an SDK delete request: each upstream value starts one deleteMessageWithType
 * call for the stored type and id lists, and the resulting ResponseBean is emitted to the wrapped
 * collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 删除消息流收集器
 */
internal class DeleteMessageFlowCollector<T>(private val collector: FlowCollector<ResponseBean<DelResultBean>>, private val msgType: Int, private val mIds : List<String>, private val mSrcIds : List<String>, private val signSelect: Boolean) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        //不进行value参数的任何使用操作
        val msg= suspendCancellableCoroutine <ResponseBean<DelResultBean>>{
            // This suspends until the callback resumes the continuation `it`, and cancelling the
            // coroutine cancels the wait.
            ThingHomeSdk.getMessageInstance().deleteMessageWithType(msgType,mIds,mSrcIds, DeleteMessageWithTypeCallback(msgType,it,signSelect,mIds,mSrcIds))
        }
        collector.emit(msg)
    }
}
