package com.solleza.app.user.vm.verify

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailDismissHandler(
    private val model: SendVerifyCodeViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable,
    ) {
        // Hides the loading dialog tagged "changeUserEmail" on failure and emits status -1
        // downstream, with the SDK code and message for TuyaErrorException.
        model.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply {
                flag = "changeUserEmail"
            },
        )
        collector.emit(ResponseBean<Any>().apply {
            status = -1
            if (e is TuyaErrorException) {
                msgCode = e.errorCode
                message = e.errorMessage
            }
        })
    }
}
