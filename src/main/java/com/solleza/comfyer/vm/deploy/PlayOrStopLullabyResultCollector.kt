package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放/停止摇篮结果收集器 - 处理最终的播放结果
 * 
 * 这是协程处理管道的一部分，负责将播放结果存储到视图模型中
 * 通常是协程管道的最后一个环节，用于保存最终结果
 */
internal class PlayOrStopLullabyResultCollector(
    private val viewModel: DeviceLullabyViewModel // 视图模型，用于存储最终结果
) : FlowCollector<ResponseBean<Any>> {
    
    /**
     * 收集播放结果并更新到视图模型
     * 是Flow处理管道的最终收集器，保存最终结果供UI使用
     */
    override suspend fun emit(value: ResponseBean<Any>) {
        // 将播放结果保存到视图模型的LiveData中，供UI观察和响应
        viewModel.getPlayOrStopLullabyResult().value = value
    }
}
