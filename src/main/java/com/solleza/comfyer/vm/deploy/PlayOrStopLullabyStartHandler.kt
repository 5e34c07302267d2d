/*
 * Shows the loading dialog before the play or stop operation starts by assigning a
 * LoadingChangeBean to showDialog. The collector is ignored.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放/停止摇篮开始处理器 - 处理协程执行开始时的逻辑
 * 
 * 这是协程处理管道的一部分，负责在异步操作开始前显示加载对话框
 */
internal class PlayOrStopLullabyStartHandler(
    private val viewModel: DeviceLullabyViewModel // 视图模型，用于更新UI状态
) {
    
    /**
     * 处理协程开始前的逻辑
     * 在执行异步操作之前被调用，用于更新UI状态
     */
    internal suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any?>>) {
        // 发布事件，通知UI显示加载状态，设置对话框标志为播放/停止摇篮操作
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply { 
            // PlayOrStopLullabyCompletionHandler uses the same flag when dismissing, which pairs
            // the two calls.
            flag = "playOrStopLullaby" // 设置标志以区分不同的操作
        }
    }
}
