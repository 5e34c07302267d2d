/*
 * Wraps an input Flow so that collecting it through invoke sends one mode change per upstream
 * value and emits each result to the given collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 切换播放摇篮模式Flow转换器
 * 
 * 这是Flow转换管道的一部分，负责将输入Flow的每个值转换为切换模式请求
 * 然后将结果传递给下游收集器
 */
internal class ChangePlayLullabyModeTransform(
    private val flow: Flow<Any>, // 输入Flow，每个值触发一次切换请求
    private val viewModel: DeviceLullabyViewModel, // 视图模型，用于访问涂鸦SDK
    private val mode: Int // 要切换到的模式
) {
    
    /**
     * 转换Flow的核心方法
     * 将输入Flow的每个值转换为切换模式请求，然后发射给下游
     */
    internal suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        // Nothing runs until invoke is called, and each call starts a new collection of the input
        // Flow.
        flow.collect(ChangePlayLullabyModeCollector(collector, viewModel, mode))
    }
}
