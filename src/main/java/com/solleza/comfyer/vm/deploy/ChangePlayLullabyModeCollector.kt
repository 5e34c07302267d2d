/*
 * Turns each upstream signal into one publishDps call with the fixed mode. It then suspends until
 * ChangePlayLullabyModeCallback resumes the continuation and hands the resulting ResponseBean to
 * the wrapped collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 切换播放摇篮模式收集器 - 处理切换结果
 * 
 * 这是Flow转换管道的一部分，负责接收上游信号后发起切换请求，并将回调返回的结果转发给下游
 * 与ChangePlayLullabyModeCallback配合使用
 */
internal class ChangePlayLullabyModeCollector(
    private val collector: FlowCollector<ResponseBean<Any>>, // 原始收集器，用于转发结果
    private val viewModel: DeviceLullabyViewModel, // 视图模型，用于访问涂鸦SDK
    private val mode: Int // 切换的模式
) : FlowCollector<Any> {
    
    /**
     * The upstream value must be an Int, or the cast throws ClassCastException, and a null
     * mAppService throws at the !! call. Because emit suspends, signals are handled one at a time.
     */
    override suspend fun emit(value: Any) {
        // 上游的值只作为触发信号，值本身不使用
        value as Int
        
        // 使用suspendCancellableCoroutine桥接到协程挂起机制
        val newResult = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            // 发起涂鸦设备切换模式请求，当切换完成后会通过回调返回结果
            viewModel.mAppService!!.publishDps("ipc_lullaby_mode", mode.toString(), ChangePlayLullabyModeCallback(continuation))
        }
        
        // 将切换结果转发给原始收集器
        collector.emit(newResult)
    }
}
