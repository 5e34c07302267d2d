/*
 * Flow error handler for the verification-code check. It stores a bare failure response with
 * status -1 in the view model and drops the exception's details.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class CheckVerifyCodeErrorAction(private val model: AccountVerifyCodeViewModel) :
    suspend (FlowCollector<ResponseBean<Int>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Int>>, e: Throwable) {
        model.checkVerifyCodeResult.value = ResponseBean<Int>().apply {
            status = -1
        }
    }
}
