/*
 * Sets each upload response straight onto resultSubmitFeedback, where
 * UploadServiceInfoErrorHandler also puts failures.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class UploadServiceInfoResultCollector(
    private val model: FeedBackViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.resultSubmitFeedback.value = value
    }
}
