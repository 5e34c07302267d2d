/*
 * Converts an exception from the pipeline into a ResponseBean with status -1 on clearUnRedResult.
 * Observers then receive failures in the same shape as results.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean

/**
 * [MessageCenterViewModel.clearAllUnRedMessage] ViewModel 侧：异常处理
 */
class ClearUnRedErrorHandler(
    private val viewModel: MessageCenterViewModel,
) {

    fun handle(throwable: Throwable) {
        LogUtils.e("ex-\u300b${throwable.message}")
        val responseBean = ResponseBean<Any>()
        responseBean.status = -1
        viewModel.clearUnRedResult.value = responseBean
    }
}
