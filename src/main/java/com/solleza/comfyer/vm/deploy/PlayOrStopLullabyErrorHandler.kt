/*
 * Reports a failed play or stop operation by writing a ResponseBean with status -1 to the view
 * model's result. The exception itself is not passed on.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放/停止摇篮错误处理器 - 处理协程执行过程中的异常
 * 
 * 这是协程处理管道的一部分，捕获并处理各种错误情况
 * 确保播放/停止过程在出现异常时能够正确处理
 */
internal class PlayOrStopLullabyErrorHandler(
    private val viewModel: DeviceLullabyViewModel // 视图模型，用于更新错误状态
) {
    
    /**
     * 处理协程执行过程中发生的异常
     * 当播放/停止操作失败时被调用
     */
    internal suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any?>>, // 结果收集器
        e: Throwable // 捕获到的异常
    ) {
        // 将错误状态设置到视图模型，通知UI播放/停止失败
        viewModel.getPlayOrStopLullabyResult().value = ResponseBean<Any>().apply {
            // -1 is what observers of the result see on failure, against 200 from
            // PlayOrStopLullabyCallback on success.
            status = -1 // 设置错误状态码
        }
    }
}
