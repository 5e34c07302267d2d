package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放/停止摇篮Flow管道的起点
 * 
 * 延迟加载动画时长后发射一个信号，触发后续的播放/停止请求
 */
internal class PlayOrStopLullabyFlow {
    
    /**
     * 执行播放或停止摇篮的Flow处理流程的核心方法
     * 这是协程管道的入口点，会被Flow机制调用
     */
    internal suspend operator fun invoke(collector: FlowCollector<Int>) {
        // 等待加载动画时长
        delay(AppConfig.LOADING_ANIMATION_TIME)
        // 向收集器发射一个信号，触发后续的播放/停止请求
        collector.emit(0)
    }
}
