package com.solleza.app.user.vm.verify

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
        // Hides the loading dialog tagged "changeUserEmail" on failure; the error itself is
        // neither emitted downstream nor rethrown.
        model.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply {
                flag = "changeUserEmail"
            },
        )
    }
}
