/*
 * Hides the loading dialog once the play or stop operation ends, whatever the outcome. The
 * collector and exception arguments are ignored.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放/停止摇篮完成处理器 - 处理协程执行完成或取消时的逻辑
 * 
 * 这是协程处理管道的一部分，负责在异步操作完成或取消后更新UI状态
 * 无论成功还是失败，都会被调用以确保UI状态正确重置
 */
internal class PlayOrStopLullabyCompletionHandler(
    private val viewModel: DeviceLullabyViewModel // 视图模型，用于更新UI状态
) {
    
    /**
     * 处理协程完成或取消后的逻辑
     * 在异步操作完成或取消后被调用，用于更新UI状态
     */
    internal suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any?>>, // 结果收集器
        e: Throwable? // 完成时的异常（如果有的话）
    ) {
        // 发布事件，通知UI隐藏加载状态，设置对话框标志为播放/停止摇篮操作
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { 
            // Uses the same flag string as PlayOrStopLullabyStartHandler. It posts the value with
            // postValue rather than assigning it, as the start handler does.
            flag = "playOrStopLullaby" // 设置标志以区分不同的操作
        })
    }
}
