/*
 * Adapts the result callback of a play or stop request to a suspended coroutine. onError resumes
 * it with a TuyaErrorException through resumeWithException, while onSuccess resumes it with a
 * ResponseBean through safeResume. Both paths log before resuming.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 播放/停止摇篮回调 - 处理涂鸦SDK播放/停止摇篮操作的结果
 * 
 * 这是Flow转换管道的一部分，负责接收播放/停止结果并通过协程恢复挂起状态
 * 实现了IResultCallback接口，用于处理涂鸦SDK的异步回调
 */
class PlayOrStopLullabyCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any?>> // 协程延续体，用于恢复挂起的协程
) : IResultCallback {
    
    /**
     * 播放/停止摇篮失败回调 - 在涂鸦SDK播放/停止摇篮出错时触发
     * 处理播放/停止过程中发生的错误
     * @param code 错误码，标识具体的错误类型
     * @param error 错误信息，描述错误详情
     */
    override fun onError(code: String?, error: String?) {
        // 记录播放/停止摇篮错误日志
        LogUtils.e("playOrStopLullaby  -> onError ")
        // 创建涂鸦错误异常并恢复协程，通知上层错误信息
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * 播放/停止摇篮成功回调 - 在涂鸦SDK播放/停止摇篮成功时自动触发
     * 处理播放/停止成功的结果并恢复协程，使上层能够继续执行其他操作
     */
    override fun onSuccess() {
        // 记录播放/停止摇篮成功日志
        LogUtils.e("playOrStopLullaby  -> onSuccess ")
        // 通过协程延续体恢复挂起的协程，传递播放/停止成功结果
        continuation.safeResume(
            ResponseBean<Any?>().also {
                // Status 200 is the only field set, so callers should check status rather than
                // data. The error path yields no ResponseBean at all; the awaiting coroutine gets
                // an exception instead.
                it.status = 200 // 设置成功状态码
            })
    }
}
